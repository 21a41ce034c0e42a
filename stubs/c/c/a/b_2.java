// Stand-in for Glide (shrunk name c.c.a.b_2): a(Context) = with, giving the request manager
// c.c.a.l.
package c.c.a;

import android.content.Context;

public class b_2 {
    public static l a(Context context) {
        return new l();
    }
}
