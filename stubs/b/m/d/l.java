// Stand-in for AndroidX DialogFragment (shrunk name b.m.d.l): a framework
// android.app.DialogFragment.
package b.m.d;

import android.app.DialogFragment;

public class l extends DialogFragment {
    /** setCancelable. */
    public void h(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** show(manager, tag): the dialog is added by a transaction committed on the main thread. */
    public void a(b0 manager, String tag) {
        show(manager.manager, tag);
    }
}
