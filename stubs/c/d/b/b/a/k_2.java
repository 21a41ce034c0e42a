// Stand-in for the Mobile Ads FullScreenContentCallback (shrunk name c.d.b.b.a.k_2).
package c.d.b.b.a;

public abstract class k_2 {
    /** onAdDismissedFullScreenContent. */
    public abstract void a();

    /** onAdShowedFullScreenContent. */
    public abstract void b();

    /** onAdFailedToShowFullScreenContent(error). */
    public abstract void a(a_2 adError);
}
