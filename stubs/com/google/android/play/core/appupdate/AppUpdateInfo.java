// Stand-in for Play in-app update's AppUpdateInfo: updateAvailability is 1 (no update) or 2
// (update available).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    public int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }
}
