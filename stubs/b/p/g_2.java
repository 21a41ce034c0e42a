// Stand-in for AndroidX Lifecycle and its LifecycleRegistry (shrunk name b.p.g_2), with the enum
// a_2 = Lifecycle.Event. a(observer) = addObserver: the observer is brought up to the current state
// at once, then hears every later event, each through its generated adapter (the class named like
// the observer's class plus "_LifecycleAdapter", constructed with the observer).
package b.p;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class g_2 {

    /** Lifecycle.Event. */
    public enum a_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    // Lifecycle.State, in order. The process lifecycle is never destroyed, so DESTROYED is left out.
    static final int INITIALIZED = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    private final k_2 owner;
    private final List<Entry> entries = new ArrayList<>();
    private int state = INITIALIZED;

    g_2(k_2 owner) {
        this.owner = owner;
    }

    /** addObserver. */
    public void a(j_2 observer) {
        for (Entry entry : entries) {
            if (entry.observer == observer) {
                return;
            }
        }
        Entry entry = new Entry(observer, adapterFor(observer));
        entries.add(entry);
        entry.moveTo(state, owner);
    }

    /** handleLifecycleEvent: moves to the state after the event and tells every observer. */
    void handleLifecycleEvent(a_2 event) {
        state = stateAfter(event);
        for (Entry entry : new ArrayList<>(entries)) {
            entry.moveTo(state, owner);
        }
    }

    private static int stateAfter(a_2 event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return CREATED;
            case ON_START:
            case ON_PAUSE:
                return STARTED;
            case ON_RESUME:
                return RESUMED;
            default:
                throw new IllegalArgumentException("Not an event of the process lifecycle: " + event);
        }
    }

    private static d_2 adapterFor(j_2 observer) {
        Class<?> type = observer.getClass();
        String pkg = type.getPackage() == null ? "" : type.getPackage().getName();
        String simple = pkg.isEmpty() ? type.getName() : type.getName().substring(pkg.length() + 1);
        String adapterName = (pkg.isEmpty() ? "" : pkg + ".") + simple.replace('$', '_') + "_LifecycleAdapter";
        try {
            Class<?> adapterType = Class.forName(adapterName, true, type.getClassLoader());
            Constructor<?> constructor = adapterType.getDeclaredConstructor(type);
            constructor.setAccessible(true);
            return (d_2) constructor.newInstance(observer);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("No generated adapter " + adapterName + " for " + type.getName(), e);
        }
    }

    /** An observer, its adapter and the state it has been brought to. */
    private static final class Entry {
        final j_2 observer;
        final d_2 adapter;
        int state = INITIALIZED;

        Entry(j_2 observer, d_2 adapter) {
            this.observer = observer;
            this.adapter = adapter;
        }

        void moveTo(int target, k_2 owner) {
            while (state < target) {
                dispatch(upFrom(state), owner);
                state++;
            }
            while (state > target) {
                dispatch(downFrom(state), owner);
                state--;
            }
        }

        void dispatch(a_2 event, k_2 owner) {
            p logger = new p();
            adapter.a(owner, event, false, logger);
            adapter.a(owner, event, true, logger);
        }

        private static a_2 upFrom(int state) {
            switch (state) {
                case INITIALIZED:
                    return a_2.ON_CREATE;
                case CREATED:
                    return a_2.ON_START;
                default:
                    return a_2.ON_RESUME;
            }
        }

        private static a_2 downFrom(int state) {
            return state == RESUMED ? a_2.ON_PAUSE : a_2.ON_STOP;
        }
    }
}
