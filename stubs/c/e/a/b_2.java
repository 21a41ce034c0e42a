// Stand-in for RootBeer (shrunk name c.e.a.b_2): the root checker. a(List) asks the
// PackageManager whether any listed package is installed; a(String) looks for a binary in the su
// paths of c.e.a.a_2.a().
package c.e.a;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

public class b_2 {
    private final Context a;
    /** Whether the native check logs its debug messages. */
    public boolean b = true;

    public b_2(Context context) {
        a = context;
    }

    /** True when any package of the list is installed. */
    public boolean a(List<String> packages) {
        PackageManager pm = a.getPackageManager();
        for (String packageName : packages) {
            try {
                pm.getPackageInfo(packageName, 0);
                c.e.a.c.a_2.b(packageName + " ROOT management app detected!");
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    /** True when the binary exists in any of the su paths. */
    public boolean a(String binary) {
        for (String path : a_2.a()) {
            if (new File(path, binary).exists()) {
                c.e.a.c.a_2.b(path + binary + " binary detected!");
                return true;
            }
        }
        return false;
    }
}
