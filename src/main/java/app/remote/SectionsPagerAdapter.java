/*
 * Pager adapter for eight pages that builds a new remote fragment for each position and titles it
 * with a StringTable prefix plus a one-based page number.
 */
package app.remote;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util.strings.StringTable;

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; a count above eight would reach the default branch and
        // throw.
        return 8;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled prefix plus 1, and position 7 prefix plus 8.
        return StringTable.get(1603) + (position + 1);
    }

    /**
     * Page N (position N - 1) is RemoteFragmentN.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RemoteFragment1();
            case 1:
                return new RemoteFragment2();
            case 2:
                return new RemoteFragment3();
            case 3:
                return new RemoteFragment4();
            case 4:
                return new RemoteFragment5();
            case 5:
                return new RemoteFragment6();
            case 6:
                return new RemoteFragment7();
            case 7:
                return new RemoteFragment8();
            default:
                throw new IllegalArgumentException("No page at position " + position);
        }
    }
}
