// Stand-in for the Mobile Ads SDK's entry point MobileAds (shrunk name c.d.b.b.a.o): initialize
// has nothing to start here and reports completion to the listener on the main thread.
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.z.b_2;
import c.d.b.b.a.z.c_2;

public class o {
    /** initialize(context, listener). */
    public static void a(Context context, final c_2 listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2());
            }
        });
    }
}
