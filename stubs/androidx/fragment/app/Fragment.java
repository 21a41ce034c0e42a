// Stand-in for AndroidX Fragment (androidx.fragment.app.Fragment): a framework
// android.app.Fragment; onCreateView and startActivity are the framework's.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {
    /** requireActivity. */
    public Activity n() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** getContext. */
    public Context g() {
        return getContext();
    }
}
