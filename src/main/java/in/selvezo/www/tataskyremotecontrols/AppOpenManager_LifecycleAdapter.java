package in.selvezo.www.tataskyremotecontrols;

import b.p.d_2;
import b.p.g_2;
import b.p.k_2;
import b.p.p;

/**
 * The adapted class for the class {@link AppOpenManager}.
 */
@SuppressWarnings("ALL")
public class AppOpenManager_LifecycleAdapter implements d_2 {

    public final AppOpenManager mReceiver;


    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void a(k_2 provider, g_2.a_2 event, boolean onAny, p logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == g_2.a_2.ON_START) {
            if (hasLogger) {
                // Skip the call if onStart was already dispatched for this event
                Integer callMask = logger.a.get("onStart");
                int mask = callMask != null ? callMask : 0;
                // Bit 1 of the "onStart" entry is set before it is tested. A first dispatch sees
                // mask 0, stores 1 and calls onStart. A repeat with the same logger sees 1 and
                // returns.
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
