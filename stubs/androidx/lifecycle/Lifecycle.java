// Stand-in for AndroidX Lifecycle and its LifecycleRegistry, with the enum Lifecycle.Event.
// addObserver(observer): the observer is brought up to the current state
// at once, then hears every later event, each through its generated adapter (the class named like
// the observer's class plus "_LifecycleAdapter", constructed with the observer).
package androidx.lifecycle;


import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class Lifecycle {

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    // Lifecycle.State, in order. The process lifecycle is never destroyed, so DESTROYED is left out.
    static final int INITIALIZED = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    private final LifecycleOwner owner;
    private final List<Entry> entries = new ArrayList<>();
    private int state = INITIALIZED;

    Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void addObserver(LifecycleObserver observer) {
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
    void handleLifecycleEvent(Event event) {
        state = stateAfter(event);
        for (Entry entry : new ArrayList<>(entries)) {
            entry.moveTo(state, owner);
        }
    }

    private static int stateAfter(Event event) {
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

    private static GeneratedAdapter adapterFor(LifecycleObserver observer) {
        Class<?> type = observer.getClass();
        String pkg = type.getPackage() == null ? "" : type.getPackage().getName();
        String simple = pkg.isEmpty() ? type.getName() : type.getName().substring(pkg.length() + 1);
        String adapterName = (pkg.isEmpty() ? "" : pkg + ".") + simple.replace('$', '_') + "_LifecycleAdapter";
        try {
            Class<?> adapterType = Class.forName(adapterName, true, type.getClassLoader());
            Constructor<?> constructor = adapterType.getDeclaredConstructor(type);
            constructor.setAccessible(true);
            return (GeneratedAdapter) constructor.newInstance(observer);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("No generated adapter " + adapterName + " for " + type.getName(), e);
        }
    }

    /** An observer, its adapter and the state it has been brought to. */
    private static final class Entry {
        final LifecycleObserver observer;
        final GeneratedAdapter adapter;
        int state = INITIALIZED;

        Entry(LifecycleObserver observer, GeneratedAdapter adapter) {
            this.observer = observer;
            this.adapter = adapter;
        }

        void moveTo(int target, LifecycleOwner owner) {
            while (state < target) {
                dispatch(upFrom(state), owner);
                state++;
            }
            while (state > target) {
                dispatch(downFrom(state), owner);
                state--;
            }
        }

        void dispatch(Event event, LifecycleOwner owner) {
            MethodCallsLogger logger = new MethodCallsLogger();
            adapter.callMethods(owner, event, false, logger);
            adapter.callMethods(owner, event, true, logger);
        }

        private static Event upFrom(int state) {
            switch (state) {
                case INITIALIZED:
                    return Event.ON_CREATE;
                case CREATED:
                    return Event.ON_START;
                default:
                    return Event.ON_RESUME;
            }
        }

        private static Event downFrom(int state) {
            return state == RESUMED ? Event.ON_PAUSE : Event.ON_STOP;
        }
    }
}
