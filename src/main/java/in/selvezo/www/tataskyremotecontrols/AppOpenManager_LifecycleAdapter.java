/*
 * Routes process lifecycle events to AppOpenManager. Only ON_START is handled, by calling its
 * onStart. When a MethodCallsLogger is supplied, a bit in its per-method mask keeps onStart to one
 * call for that dispatch.
 */
package in.selvezo.www.tataskyremotecontrols;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * The adapted class for the class {@link AppOpenManager}.
 */
@SuppressWarnings("ALL")
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager mReceiver;


    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner provider, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // ON_ANY dispatch is ignored because the receiver has no handler for it.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if onStart was already dispatched for this event
                Integer callMask = logger.mCalledMethods.get("onStart");
                int mask = callMask != null ? callMask : 0;
                // Example: the first call finds no entry, so the mask is 0; it stores 1 and
                // proceeds. A repeat with the same logger sees bit 1 set and returns.
                boolean wasCalled = (mask & 1) != 0;
                logger.mCalledMethods.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
