// Stand-in for the ad SDK's internal app-open orientation parcel.
package com.google.android.gms.internal.ads;

public class AppOpenOrientationParcel {
    final int orientation;

    public AppOpenOrientationParcel(int orientation) {
        this.orientation = orientation;
    }
}
