// Stand-in for FirebaseApp (shrunk name c.d.e.i_2): the default app, present from the process's
// start, whose components (field d) hold the Firestore component c.d.e.y.m.
package c.d.e;

import c.d.e.y.m;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private static final i_2 DEFAULT = new i_2();

    /** The app's components (ComponentRuntime). */
    public final Components d = new Components();

    private i_2() {
        d.components.put(m.class, new m());
    }

    /** getInstance: the default app, or null when none was initialized. */
    public static i_2 f() {
        return DEFAULT;
    }

    /** checkNotDeleted: the stand-in's default app is never deleted. */
    public void a() {
    }

    /** The registered components by type. */
    public static final class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        /** get: the component registered for the type, or null. */
        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
