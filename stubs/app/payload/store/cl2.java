// Stand-in for the ad SDK's internal client registry: j is the
// registry, its field b the factory whose a(...) makes an app-open ad loader (sl2).
package app.payload.store;

import android.content.Context;

public class cl2 {
    public static final cl2 j = new cl2();

    public final Factory b = new Factory();

    /** Makes app-open ad loaders. */
    public static class Factory {
        /** A loader for this ad unit. */
        public sl2 a(Context context, fk2 size, String adUnitId, kb adapterCreator) {
            return new sl2();
        }
    }
}
