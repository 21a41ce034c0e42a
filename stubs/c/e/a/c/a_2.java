// Stand-in for RootBeer's log (shrunk name c.e.a.c.a_2): a(Object) logs an error, b(Object) a
// verbose message, through android.util.Log.
package c.e.a.c;

import android.util.Log;

public class a_2 {
    private static final String TAG = "RootBeer";

    public static void a(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void b(Object message) {
        Log.v(TAG, String.valueOf(message));
    }
}
