// Stand-in for merged library statics (shrunk name c.d.b.b.d.r.k_2): a(Context) =
// AppUpdateManagerFactory.create, c(Object, Object) = checkNotNull(value, message),
// d(String, Throwable) = log an error.
package c.d.b.b.d.r;

import android.content.Context;
import android.util.Log;

import c.d.b.d.a.a.g_2;

public class k_2 {
    public static Object a(Context context) {
        return new g_2(context);
    }

    @SuppressWarnings("unchecked")
    public static <T> T c(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return (T) value;
    }

    public static void d(String msg, Throwable t) {
        Log.e("Library", msg, t);
    }
}
