// Stand-in for AndroidX FragmentManager (shrunk name b.m.d.b0): wraps the activity's framework
// android.app.FragmentManager, which does the work.
package b.m.d;

import android.app.FragmentManager;

public class b0 {
    final FragmentManager manager;

    public b0(FragmentManager manager) {
        this.manager = manager;
    }
}
