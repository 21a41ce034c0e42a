// Stand-in for the ad SDK's internal wrapper of an app-open load callback: the loader reports through it.
package app.payload.store;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class fg2 {
    final AppOpenAd.AppOpenAdLoadCallback callback;

    public fg2(AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }
}
