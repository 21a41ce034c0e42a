// Stand-in for AndroidX FragmentPagerAdapter: gives the pager its pages and puts the current
// page's fragment into the pager through the framework FragmentManager.
package androidx.fragment.app;

import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** The fragment of a page, asked for once per page. */
    public abstract Fragment getItem(int position);

    /**
     * Shows the page at position in the container (which must have an id) and takes the other
     * pages' views out of it. Each page's fragment is kept under its own tag and reattached when
     * its page is shown again.
     */
    public void showPage(ViewGroup container, int position) {
        android.app.FragmentManager manager = fragmentManager.manager;
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < getCount(); i++) {
            android.app.Fragment fragment = manager.findFragmentByTag(tag(container, i));
            if (i != position && fragment != null && !fragment.isDetached()) {
                transaction.detach(fragment);
            }
        }
        android.app.Fragment page = manager.findFragmentByTag(tag(container, position));
        if (page != null) {
            transaction.attach(page);
        } else {
            transaction.add(container.getId(), getItem(position), tag(container, position));
        }
        transaction.commitNowAllowingStateLoss();
    }

    private static String tag(ViewGroup container, int position) {
        return "android:switcher:" + container.getId() + ":" + position;
    }
}
