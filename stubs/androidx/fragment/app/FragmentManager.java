// Stand-in for AndroidX FragmentManager: wraps the activity's framework
// android.app.FragmentManager, which does the work.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
