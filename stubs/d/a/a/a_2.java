// Stand-in for the rate-dialog library AppRate (shrunk name d.a.a.a_2): a(Context) = with (the
// singleton g), thresholds c / d_5 / e (install days, launch times, remind days), f = always
// show, a(long, int) = that many days have passed, a(Activity) = show the rate dialog. Its state
// lives in the preferences file "android_rate_pref_file", which MainActivity reads.
package d.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Date;

import rate.dialog.RateDialogStrings;

public class a_2 {
    public static a_2 g;

    public Context a;
    public int c = 10;
    public int d_5 = 10;
    public int e = 1;
    public boolean f = false;

    private a_2(Context context) {
        a = context.getApplicationContext();
    }

    /** The one instance of the application (a new application, as in each test, gets its own). */
    public static a_2 a(Context context) {
        if (g == null || g.a != context.getApplicationContext()) {
            g = new a_2(context);
        }
        return g;
    }

    /** True when at least that many days have passed since the date (millis). */
    public static boolean a(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }

    public void a(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(RateDialogStrings.rate_dialog_title)
                .setMessage(RateDialogStrings.rate_dialog_message)
                .setPositiveButton(RateDialogStrings.rate_dialog_ok, (dialog, which) -> {
                    String packageName = a.getPackageName();
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException ex) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    prefs().edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
                })
                .setNeutralButton(RateDialogStrings.rate_dialog_cancel, (dialog, which) ->
                        prefs().edit().putLong("android_rate_remind_interval", new Date().getTime()).apply())
                .setNegativeButton(RateDialogStrings.rate_dialog_no, (dialog, which) ->
                        prefs().edit().putBoolean("android_rate_is_agree_show_dialog", false).apply())
                .show();
    }

    private SharedPreferences prefs() {
        return a.getSharedPreferences("android_rate_pref_file", 0);
    }
}
