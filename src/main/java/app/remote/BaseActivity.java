package app.remote;

import android.os.Bundle;

/**
 * Passes each activity to Interstitials.loadInterstitial right after the base onCreate.
 */
public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.payload.store.Interstitials.loadInterstitial(this);
    }
}
