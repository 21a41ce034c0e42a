// Stand-in for the Mobile Ads AdListener: onAdClosed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public abstract void onAdClosed();
}
