// Stand-in for the Mobile Ads OnInitializationCompleteListener (shrunk name c.d.b.b.a.z.c_2).
package c.d.b.b.a.z;

public interface c_2 {
    /** onInitializationComplete(status). */
    void a(b_2 initializationStatus);
}
