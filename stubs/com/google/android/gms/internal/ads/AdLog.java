// Stand-in for the ad SDK's internal error log: e(message, throwable) logs through
// android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdLog {
    public static void e(String msg, Throwable t) {
        Log.e("Library", msg, t);
    }
}
