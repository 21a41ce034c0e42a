// Stand-in for the rate-dialog library's PreferenceHelper: getLaunchTimes(Context) is the launch
// count stored in "android_rate_pref_file".
package hotchemi.android.rate;

import android.content.Context;

public class PreferenceHelper {
    public static int getLaunchTimes(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0);
    }
}
