// Stand-in for AndroidX ProcessLifecycleOwner: sInstance is the instance, mRegistry
// its lifecycle. It is attached at process start by ProcessLifecycleInitializer (a ContentProvider in
// the manifest) and follows the activities through Application.ActivityLifecycleCallbacks: ON_START
// when the first activity has started, ON_RESUME when the first has resumed, and ON_PAUSE / ON_STOP
// 700 ms after the last has paused / once none is started, so an activity recreated for a
// configuration change sends nothing.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ProcessLifecycleOwner implements LifecycleOwner {
    static final long TIMEOUT_MS = 700;

    public static ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    public final Lifecycle mRegistry = new Lifecycle(this);

    private int startedCounter = 0;
    private int resumedCounter = 0;
    private boolean pauseSent = true;
    private boolean stopSent = true;
    private Handler handler;

    private final Runnable delayedPause = new Runnable() {
        @Override
        public void run() {
            dispatchPauseIfNeeded();
            dispatchStopIfNeeded();
        }
    };

    /** Process start: a fresh owner, created, following the application's activities. */
    static void init(Context context) {
        // This stub creates a new owner and puts it in sInstance, so an owner fetched from
        // sInstance before init is not the one that gets the events. In AndroidX, init attaches
        // the single existing instance and sInstance never changes.
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        sInstance = owner;
        owner.attach((Application) context.getApplicationContext());
    }

    private void attach(Application application) {
        handler = new Handler(Looper.getMainLooper());
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostStarted(Activity activity) {
                activityStarted();
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                activityResumed();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityPaused();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStopped();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    void activityStarted() {
        startedCounter++;
        if (startedCounter == 1 && stopSent) {
            stopSent = false;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    void activityResumed() {
        resumedCounter++;
        if (resumedCounter == 1) {
            if (pauseSent) {
                pauseSent = false;
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            } else {
                handler.removeCallbacks(delayedPause);
            }
        }
    }

    void activityPaused() {
        resumedCounter--;
        if (resumedCounter == 0) {
            handler.postDelayed(delayedPause, TIMEOUT_MS);
        }
    }

    void activityStopped() {
        startedCounter--;
        dispatchStopIfNeeded();
    }

    private void dispatchPauseIfNeeded() {
        if (resumedCounter == 0 && !pauseSent) {
            pauseSent = true;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    private void dispatchStopIfNeeded() {
        if (startedCounter == 0 && pauseSent && !stopSent) {
            stopSent = true;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
