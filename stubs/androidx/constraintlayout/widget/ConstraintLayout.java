// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout.widget.ConstraintLayout):
// a vertical LinearLayout, so its children are laid out one below the other, never overlapping.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
