// Stand-in for AndroidX GeneratedAdapter: the class named like an observer's
// class plus "_LifecycleAdapter" that calls the observer's methods for an event.
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
