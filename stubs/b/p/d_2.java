// Stand-in for AndroidX GeneratedAdapter (shrunk name b.p.d_2): the class named like an observer's
// class plus "_LifecycleAdapter" that calls the observer's methods for an event.
package b.p;

public interface d_2 {
    /** callMethods(source, event, onAny, logger). */
    void a(k_2 source, g_2.a_2 event, boolean onAny, p logger);
}
