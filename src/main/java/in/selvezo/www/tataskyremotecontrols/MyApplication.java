/*
 * Initializes the Mobile Ads SDK at process start, with an empty completion listener, and then
 * creates the AppOpenManager. That object registers itself for lifecycle callbacks, so no
 * reference is kept here.
 */
package in.selvezo.www.tataskyremotecontrols;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        new AppOpenManager(this);
    }
}
