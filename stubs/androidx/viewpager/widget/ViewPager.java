// Stand-in for AndroidX ViewPager (androidx.viewpager.widget.ViewPager): a FrameLayout that
// shows the fragment of its adapter's current page (see b.m.d.g0) and can select another page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.m.d.g0;

public class ViewPager extends FrameLayout {
    private g0 adapter;
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's first page. Fragments go into this view, so it needs an id. */
    public void setAdapter(g0 adapter) {
        this.adapter = adapter;
        currentItem = 0;
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        if (adapter.a() > 0) {
            adapter.showPage(this, currentItem);
        }
    }

    public g0 getAdapter() {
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
