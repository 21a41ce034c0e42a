// Stand-in for RootBeer, the root checker: isAnyPackageFromListInstalled(List) asks the
// PackageManager whether any listed package is installed; checkForBinary(String) looks for a binary
// in the su paths of Const.getPaths().
package com.scottyab.rootbeer;

import android.content.Context;
import android.content.pm.PackageManager;

import com.scottyab.rootbeer.util.QLog;

import java.io.File;
import java.util.List;

public class RootBeer {
    private final Context mContext;
    /** Whether the native check logs its debug messages. */
    public boolean loggingEnabled = true;

    public RootBeer(Context context) {
        mContext = context;
    }

    /** True when any package of the list is installed. */
    public boolean isAnyPackageFromListInstalled(List<String> packages) {
        PackageManager pm = mContext.getPackageManager();
        for (String packageName : packages) {
            try {
                pm.getPackageInfo(packageName, 0);
                QLog.v(packageName + " ROOT management app detected!");
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    /** True when the binary exists in any of the su paths. */
    public boolean checkForBinary(String binary) {
        for (String path : Const.getPaths()) {
            if (new File(path, binary).exists()) {
                QLog.v(path + binary + " binary detected!");
                return true;
            }
        }
        return false;
    }
}
