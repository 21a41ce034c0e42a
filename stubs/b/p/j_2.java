// Stand-in for AndroidX LifecycleObserver (shrunk name b.p.j_2): marks a class that observes a
// lifecycle; its events reach it through its generated adapter (see g_2).
package b.p;

public interface j_2 {
}
