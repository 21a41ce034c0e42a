// Stand-in for AndroidX LifecycleObserver: marks a class that observes a
// lifecycle; its events reach it through its generated adapter (see Lifecycle).
package androidx.lifecycle;

public interface LifecycleObserver {
}
