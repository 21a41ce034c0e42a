// Stand-in for the Mobile Ads AdListener (shrunk name c.d.b.b.a.c_2): J() = onAdClosed.
package c.d.b.b.a;

public abstract class c_2 {
    /** onAdClosed. */
    public abstract void J();
}
