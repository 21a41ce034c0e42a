// Stand-in for the Mobile Ads AdRequest (shrunk name c.d.b.b.a.e_2): field a holds the request's
// parameters (app.payload.store.jn2), built by e_2.a_2.
package c.d.b.b.a;

import app.payload.store.jn2;

public class e_2 {
    public final jn2 a;

    e_2() {
        this.a = new jn2();
    }

    /** AdRequest.Builder. */
    public static class a_2 {
        /** build. */
        public e_2 a() {
            return new e_2();
        }
    }
}
