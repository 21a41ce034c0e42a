package c.b.a.a;

import android.app.Activity;
import android.view.View;

/**
 * Looks up one of an activity's views by id. The first argument (the table index of the brand's
 * codes) and the third are not used.
 */
public class a_2 {
    public static View a(int index, Activity activity, int unused, int id) {
        return activity.findViewById(id);
    }
}
