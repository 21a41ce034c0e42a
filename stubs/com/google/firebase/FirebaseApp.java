// Stand-in for FirebaseApp: the default app, present from the process's start, whose components
// (componentRuntime) hold the Firestore component FirestoreMultiDbComponent.
package com.google.firebase;

import com.google.firebase.firestore.FirestoreMultiDbComponent;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    /** The app's components. */
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp() {
        componentRuntime.components.put(FirestoreMultiDbComponent.class, new FirestoreMultiDbComponent());
    }

    /** The default app, or null when none was initialized. */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** The stand-in's default app is never deleted. */
    public void checkNotDeleted() {
    }

    /** The registered components by type. */
    public static final class ComponentRuntime {
        private final Map<Class<?>, Object> components = new HashMap<>();

        /** The component registered for the type, or null. */
        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
