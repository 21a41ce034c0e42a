/*
 * Loads and shows a full-screen app-open ad whenever the app as a whole comes to the foreground.
 * The constructor registers the object for per-activity callbacks and for process-wide lifecycle
 * events. The activity callbacks keep currentActivity pointing at the screen that last started or
 * resumed, and the process ON_START event calls showAdIfAvailable. A loaded ad is kept in
 * appOpenAd with its load time and counts as usable for four hours. When a shown ad is dismissed,
 * the reference is cleared and the next load starts at once.
 */
package in.selvezo.www.tataskyremotecontrols;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.util.Preconditions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.remote.Prefs;
import app.util.strings.StringTable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.AdClientRegistry;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.AdRequestParams;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdSizeParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AppOpenAdLoadCallbackWrapper;
import com.google.android.gms.internal.ads.AppOpenAdLoader;
import com.google.android.gms.internal.ads.AppOpenOrientationParcel;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so every instance shares it. It is set when the ad reports it is on screen and
     * cleared on dismissal, which stops a second show while one is visible.
     */
    public static boolean isShowingAd = false;
    public final MyApplication application;
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Milliseconds since the epoch at which appOpenAd arrived. It stays 0 until the first load
     * succeeds, which does no harm because availability also needs appOpenAd to be non-null.
     */
    public long loadTime = 0;

    static {
        StringTable.get(6);
    }

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observing ProcessLifecycleOwner makes onStart fire when the whole app moves to the
        // foreground, not once per activity; the generated adapter routes ON_START to onStart.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
    }


    public void loadAd() {
        // Returns early so a still-fresh ad is not replaced by a new request; an expired ad falls
        // through and a new one is requested.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Success stores the ad and stamps the time that isAdAvailable measures its age
                // from. A failed load changes nothing, so the next foreground event simply
                // requests again.
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

        };
        AdRequest request = getAdRequest();
        String adUnitId = Prefs.getSecondValue(application);
        // These checks run after the request and ad unit id are fetched; a null id or request
        // throws NullPointerException here, before any loader is built.
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        AdRequestParams requestParcel = request.requestParcel;
        AdapterCreator adapterCreator = new AdapterCreator();
        try {
            AdSizeParcel sizeParcel = AdSizeParcel.appOpen();
            // The loader is built through the ads library's registry with the app-open ad size,
            // the stored ad unit id and a new adapter creator; the wrapped callback delivers
            // results to loadCallback.
            AppOpenAdLoader adLoader = AdClientRegistry.instance.loaderFactory.newAppOpenAdLoader(application, sizeParcel, adUnitId, adapterCreator);
            adLoader.setOrientation(new AppOpenOrientationParcel(1));
            adLoader.setLoadCallback(new AppOpenAdLoadCallbackWrapper(loadCallback));
            adLoader.loadAd(AdRequestParcel.create(application, requestParcel));
        } catch (RemoteException e) {
            AdLog.e("#007 Could not call remote method.", e);
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        // Example: an ad loaded 3 hours ago gives a difference of 10,800,000 ms, under the
        // 14,400,000 ms limit, so it is available; at 5 hours it is not, and the next show attempt
        // reloads instead.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    public void showAdIfAvailable() {
        // Shows only when no ad is on screen and a fresh one is held. Otherwise it requests a new
        // ad, which loadAd skips while one is still fresh, for example during a show.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(StringTable.get(2), StringTable.get(3));
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // Loading the next ad right after dismissal means one is usually ready
                            // for the following foreground event.
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }
                    };
            // The ad is shown over whichever activity the lifecycle callbacks last recorded.
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d(StringTable.get(4), StringTable.get(5));
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the reference, so it follows the activity that last came
        // forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the one currently held.
        currentActivity = null;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs on every process foreground event, including the first launch, when no ad is loaded
        // yet, so this call starts the first load.
        showAdIfAvailable();
        Log.d(StringTable.get(0), StringTable.get(1));
    }

}
