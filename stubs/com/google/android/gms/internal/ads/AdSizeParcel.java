// Stand-in for the ad SDK's internal ad size parcel: appOpen() is the size of an app-open ad.
package com.google.android.gms.internal.ads;

public class AdSizeParcel {
    /** The app-open ad size. */
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
