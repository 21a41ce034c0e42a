// Stand-in for the ad SDK's internal ad request parcel: create(...) makes the parcel the loader is
// asked with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcel {
    final AdRequestParams request;

    AdRequestParcel(AdRequestParams request) {
        this.request = request;
    }

    /** The request parcel for this context and request parameters. */
    public static AdRequestParcel create(Context context, AdRequestParams request) {
        return new AdRequestParcel(request);
    }
}
