// Stand-in for RootBeer's native check (com.scottyab.rootbeer.RootBeerNative): field a tells
// whether its native library loaded; it can't be loaded off a phone, so a is false there and the
// native methods are not called.
package com.scottyab.rootbeer;

public class RootBeerNative {
    public static boolean a;

    static {
        try {
            System.loadLibrary("toolChecker");
            a = true;
        } catch (UnsatisfiedLinkError e) {
            a = false;
        }
    }

    public native int setLogDebugMessages(boolean logDebugMessages);

    public native int checkForRoot(Object[] paths);
}
