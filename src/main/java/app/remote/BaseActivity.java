package app.remote;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.Interstitials;

/**
 * Passes each activity to Interstitials.loadInterstitial right after the base onCreate.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Interstitials.loadInterstitial(this);
    }
}
