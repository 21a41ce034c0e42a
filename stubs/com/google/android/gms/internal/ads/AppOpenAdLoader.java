// Stand-in for the ad SDK's internal app-open ad loader: setOrientation, setLoadCallback, and
// loadAd, which loads. No ad is ever served: the load reports "no fill" through the callback,
// unless a test's own call supplied an ad beforehand (supply), which the next load then delivers.
// Like the real SDK it reports on the main thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdLoader {
    /** ERROR_CODE_NO_FILL. */
    private static final int NO_FILL = 3;

    private static AppOpenAd suppliedAd;

    private AppOpenAdLoadCallbackWrapper callback;

    /**
     * Test hook, called by nothing in the app: the next load delivers this ad instead of
     * reporting no fill (once).
     */
    public static synchronized void supply(AppOpenAd ad) {
        suppliedAd = ad;
    }

    private static synchronized AppOpenAd takeSuppliedAd() {
        AppOpenAd ad = suppliedAd;
        suppliedAd = null;
        return ad;
    }

    /** Nothing depends on the orientation here. */
    public void setOrientation(AppOpenOrientationParcel orientation) throws RemoteException {
    }

    public void setLoadCallback(AppOpenAdLoadCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        final AppOpenAdLoadCallbackWrapper target = callback;
        final AppOpenAd ad = takeSuppliedAd();
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    target.callback.onAdLoaded(ad);
                } else {
                    target.callback.onAdFailedToLoad(new LoadAdError(NO_FILL, "No fill."));
                }
            }
        });
    }
}
