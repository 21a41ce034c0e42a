// Stand-in for AndroidX ActionBar: wraps the activity's framework android.app.ActionBar.
package androidx.appcompat.app;

/**
 * Concrete here, unlike the abstract AndroidX ActionBar.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void hide() {
        actionBar.hide();
    }

    public void show() {
        actionBar.show();
    }
}
