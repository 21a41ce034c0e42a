// Stand-in for AndroidX ViewPager: a FrameLayout that shows the fragment of its adapter's current
// page (see FragmentPagerAdapter) and can select another page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's first page. Fragments go into this view, so it needs an id. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        if (adapter.getCount() > 0) {
            adapter.showPage(this, currentItem);
        }
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    /** Shows the page at item. */
    public void setCurrentItem(int item) {
        currentItem = item;
        adapter.showPage(this, item);
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
