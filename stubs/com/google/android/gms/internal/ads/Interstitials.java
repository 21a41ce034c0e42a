// Stand-in for the statics that hold the app's interstitial ad: interstitialAd is the ad, and
// loadInterstitial(Activity) loads a new one. No interstitial is ever served (see InterstitialAd).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

public class Interstitials {
    public static final InterstitialAd interstitialAd = new InterstitialAd();

    /** Loads a new interstitial for the activity; the request is never filled. */
    public static void loadInterstitial(Activity activity) {
        interstitialAd.reset();
    }
}
