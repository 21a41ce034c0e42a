// Stand-in for the Mobile Ads AdRequest: requestParcel holds the request's parameters
// (app.payload.store.jn2), built by AdRequest.Builder.
package com.google.android.gms.ads;

import app.payload.store.jn2;

public class AdRequest {
    public final jn2 requestParcel;

    AdRequest() {
        this.requestParcel = new jn2();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
