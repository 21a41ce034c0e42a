// Stand-in for the Mobile Ads InitializationStatus: handed to the initialization listener; no adapter reports anything here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
