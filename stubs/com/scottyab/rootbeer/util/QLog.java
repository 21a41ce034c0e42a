// Stand-in for RootBeer's log: e(Object) logs an error, v(Object) a verbose message, through android.util.Log.
package com.scottyab.rootbeer.util;

import android.util.Log;

public class QLog {
    private static final String TAG = "RootBeer";

    public static void e(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void v(Object message) {
        Log.v(TAG, String.valueOf(message));
    }
}
