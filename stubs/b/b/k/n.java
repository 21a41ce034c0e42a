// Stand-in for AndroidX AppCompatActivity (shrunk name b.b.k.n): a framework Activity whose
// action bar, fragment manager and toolbar are the framework's own.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import b.m.d.b0;

public class n extends Activity {
    /** getSupportActionBar: the window's action bar, or null when the theme has none. */
    public a_2 p() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    /** getSupportFragmentManager. */
    public b0 j() {
        return new b0(getFragmentManager());
    }

    /** setSupportActionBar: the toolbar becomes the action bar (the theme must have none). */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
