// Stand-in for the Mobile Ads AppOpenAd (shrunk name c.d.b.b.a.u.a_2): a(Activity, k_2) shows the
// ad as a full-screen dialog over the activity; the callback hears when it is shown and when the
// user dismisses it. No ad is ever served: the loader (app.payload.store.sl2) hands one to the load
// callback a_3 only when a test's own call supplied it (sl2.supply).
package c.d.b.b.a.u;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import c.d.b.b.a.k_2;
import c.d.b.b.a.m;

public class a_2 {

    /** show(activity, callback): b() once the ad is on screen, a() when it is dismissed. */
    public void a(Activity activity, final k_2 callback) {
        if (activity == null || activity.isFinishing()) {
            callback.a(new c.d.b.b.a.a_2(0, "The ad can't be shown without an activity."));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOwnerActivity(activity);
        TextView content = new TextView(activity);
        content.setText("Ad");
        dialog.setContentView(content);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                callback.b();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callback.a();
            }
        });
        dialog.show();
    }

    /** AppOpenAdLoadCallback: a(ad) = onAdLoaded, a(error) = onAdFailedToLoad. */
    public abstract static class a_3 {
        public abstract void a(a_2 ad);

        public abstract void a(m loadAdError);
    }
}
