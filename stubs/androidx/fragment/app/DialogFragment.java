// Stand-in for AndroidX DialogFragment: a framework android.app.DialogFragment, whose
// setCancelable is used as it is.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
    /** The dialog is added by a transaction committed on the main thread. */
    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
