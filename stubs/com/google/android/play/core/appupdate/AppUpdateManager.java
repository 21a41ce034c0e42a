// Stand-in for Play in-app update's AppUpdateManager: getAppUpdateInfo() gives a task completed
// with the app store's answer. The app store can't be asked here, so it answers
// "no update" (1); only a test's own call to setUpdateAvailability makes one available (2).
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class AppUpdateManager {
    private static Context hookApplication;
    private static int hookAvailability = 1;

    private final Context application;

    public AppUpdateManager(Context context) {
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

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        task.setResult(new AppUpdateInfo(application == hookApplication ? hookAvailability : 1));
        return task;
    }
}
