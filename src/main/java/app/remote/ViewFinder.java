package app.remote;

import android.app.Activity;
import android.view.View;

/**
 * Looks up one of an activity's views by id. The first argument (the table index of the brand's
 * codes) and the third are not used.
 */
public class ViewFinder {
    public static View findView(int index, Activity activity, int unused, int id) {
        return activity.findViewById(id);
    }
}
