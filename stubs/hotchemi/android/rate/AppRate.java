// Stand-in for the rate-dialog library AppRate: with(Context) gives the singleton, thresholds
// installDate / launchTimes / remindInterval (install days, launch times, remind days), isDebug =
// always show, isOverDate(long, int) = that many days have passed, showRateDialog(Activity) = show
// the rate dialog. Its state
// lives in the preferences file "android_rate_pref_file", which MainActivity reads.
package hotchemi.android.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import rate.dialog.RateDialogStrings;

import java.util.Date;

public class AppRate {
    public static AppRate singleton;

    public Context context;
    public int installDate = 10;
    public int launchTimes = 10;
    public int remindInterval = 1;
    public boolean isDebug = false;

    private AppRate(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one instance of the application (a new application, as in each test, gets its own). */
    public static AppRate with(Context context) {
        if (singleton == null || singleton.context != context.getApplicationContext()) {
            singleton = new AppRate(context);
        }
        return singleton;
    }

    /** True when at least that many days have passed since the date (millis). */
    public static boolean isOverDate(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }

    public void showRateDialog(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(RateDialogStrings.rate_dialog_title)
                .setMessage(RateDialogStrings.rate_dialog_message)
                .setPositiveButton(RateDialogStrings.rate_dialog_ok, (dialog, which) -> {
                    String packageName = context.getPackageName();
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
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }
}
