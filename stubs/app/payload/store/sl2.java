// Stand-in for the ad SDK's internal app-open ad loader: a(ok2)
// sets the orientation, a(fg2) the load callback, b(dk2) loads. No ad is ever served: the load
// reports "no fill" through the callback, unless a test's own call supplied an ad beforehand
// (supply), which the next load then delivers. Like the real SDK it reports on the main thread.
package app.payload.store;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class sl2 {
    /** ERROR_CODE_NO_FILL. */
    private static final int NO_FILL = 3;

    private static AppOpenAd suppliedAd;

    private fg2 callback;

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

    /** setAppOpenOrientation. Nothing depends on it here. */
    public void a(ok2 orientation) throws RemoteException {
    }

    /** setAppOpenAdLoadCallback. */
    public void a(fg2 callback) throws RemoteException {
        this.callback = callback;
    }

    /** loadAd(request). */
    public void b(dk2 request) throws RemoteException {
        final fg2 target = callback;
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
