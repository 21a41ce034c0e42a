// Stand-in for the ad SDK's internal mediation adapter creator, handed to the loader factory.
// There are no mediation adapters here.
package com.google.android.gms.internal.ads;

public class AdapterCreator {
}
