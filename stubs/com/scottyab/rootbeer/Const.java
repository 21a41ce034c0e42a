// Stand-in for RootBeer's constants: known root-manager apps, apps that
// need root, system paths that must not be mounted writable, and the places an su binary is
// put on a rooted phone.
package com.scottyab.rootbeer;

public class Const {
    /** Root-manager apps. */
    public static String[] knownRootAppsPackages = {
            "com.noshufou.android.su",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.topjohnwu.magisk",
            "com.kingroot.kinguser"
    };

    /** Apps that need root. */
    public static String[] knownDangerousAppsPackages = {
            "com.koushikdutta.rommanager",
            "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch",
            "com.ramdroid.appquarantine"
    };

    /** System paths that must not be mounted rw. */
    public static String[] pathsThatShouldNotBeWritable = {
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
            "/etc"
    };

    /** Directories where su is put on a rooted phone, each ending with a separator. */
    public static String[] getPaths() {
        return new String[] {
                "/data/local/",
                "/data/local/bin/",
                "/data/local/xbin/",
                "/sbin/",
                "/su/bin/",
                "/system/bin/",
                "/system/bin/failsafe/",
                "/system/sd/xbin/",
                "/system/xbin/",
                "/cache/",
                "/data/",
                "/dev/"
        };
    }
}
