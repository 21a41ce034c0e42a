// Stand-in for the Mobile Ads AdRequest: requestParcel holds the request's parameters
// (AdRequestParams), built by AdRequest.Builder.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.AdRequestParams;

public class AdRequest {
    public final AdRequestParams requestParcel;

    AdRequest() {
        this.requestParcel = new AdRequestParams();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
