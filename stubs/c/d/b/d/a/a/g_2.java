// Stand-in for AppUpdateManager (shrunk name c.d.b.d.a.a.g_2): a() = getAppUpdateInfo, a task
// completed with the app store's answer. The app store can't be asked here, so it answers
// "no update" (1); only a test's own call to setUpdateAvailability makes one available (2).
package c.d.b.d.a.a;

import android.content.Context;

import c.d.b.b.l.i_2;

public class g_2 {
    private static Context hookApplication;
    private static int hookAvailability = 1;

    private final Context application;

    public g_2(Context context) {
        application = context.getApplicationContext();
    }

    /**
     * Test hook: what the app store reports to this application from now on (1 no update,
     * 2 update available). Another application (a later test's) gets "no update" again.
     */
    public static void setUpdateAvailability(Context context, int availability) {
        hookApplication = context.getApplicationContext();
        hookAvailability = availability;
    }

    public i_2<a_2> a() {
        i_2<a_2> task = new i_2<>();
        task.setResult(new a_2(application == hookApplication ? hookAvailability : 1));
        return task;
    }
}
