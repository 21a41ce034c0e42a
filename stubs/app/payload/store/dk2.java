// Stand-in for the ad SDK's internal ad request parcel: a(...)
// makes the parcel the loader is asked with.
package app.payload.store;

import android.content.Context;

public class dk2 {
    final jn2 request;

    dk2(jn2 request) {
        this.request = request;
    }

    /** The request parcel for this context and request parameters. */
    public static dk2 a(Context context, jn2 request) {
        return new dk2(request);
    }
}
