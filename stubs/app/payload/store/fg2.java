// Stand-in for the ad SDK's internal wrapper of an app-open load callback (shrunk name
// app.payload.store.fg2): the loader reports through it.
package app.payload.store;

import c.d.b.b.a.u.a_2;

public class fg2 {
    final a_2.a_3 callback;

    public fg2(a_2.a_3 callback) {
        this.callback = callback;
    }
}
