// Stand-in for the Mobile Ads InitializationStatus (shrunk name c.d.b.b.a.z.b_2): handed to the
// initialization listener; no adapter reports anything here.
package c.d.b.b.a.z;

public class b_2 {
}
