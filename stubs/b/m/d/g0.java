// Stand-in for AndroidX FragmentPagerAdapter (shrunk name b.m.d.g0): gives the pager its pages
// and puts the current page's fragment into the pager through the framework FragmentManager.
package b.m.d;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class g0 {
    private final b0 fragmentManager;

    public g0(b0 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** getCount. */
    public abstract int a();

    /** getPageTitle. */
    public CharSequence a(int position) {
        return null;
    }

    /** getItem: the fragment of a page, asked for once per page. */
    public abstract androidx.fragment.app.Fragment c(int position);

    /**
     * Shows the page at position in the container (which must have an id) and takes the other
     * pages' views out of it. Each page's fragment is kept under its own tag and reattached when
     * its page is shown again.
     */
    public void showPage(ViewGroup container, int position) {
        FragmentManager manager = fragmentManager.manager;
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < a(); i++) {
            Fragment fragment = manager.findFragmentByTag(tag(container, i));
            if (i != position && fragment != null && !fragment.isDetached()) {
                transaction.detach(fragment);
            }
        }
        Fragment page = manager.findFragmentByTag(tag(container, position));
        if (page != null) {
            transaction.attach(page);
        } else {
            transaction.add(container.getId(), c(position), tag(container, position));
        }
        transaction.commitNowAllowingStateLoss();
    }

    private static String tag(ViewGroup container, int position) {
        return "android:switcher:" + container.getId() + ":" + position;
    }
}
