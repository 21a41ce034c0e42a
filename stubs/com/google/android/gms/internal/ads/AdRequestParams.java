// Stand-in for the ad SDK's internal request parameters, held by AdRequest in its field
// requestParcel. Nothing is read from it here.
package com.google.android.gms.internal.ads;

public class AdRequestParams {
}
