// Stand-in for the ad SDK's internal client registry: instance is the registry, its loaderFactory
// makes app-open ad loaders (AppOpenAdLoader).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final Factory loaderFactory = new Factory();

    /** Makes app-open ad loaders. */
    public static class Factory {
        /** A loader for this ad unit. */
        public AppOpenAdLoader newAppOpenAdLoader(Context context, AdSizeParcel size, String adUnitId, AdapterCreator adapterCreator) {
            return new AppOpenAdLoader();
        }
    }
}
