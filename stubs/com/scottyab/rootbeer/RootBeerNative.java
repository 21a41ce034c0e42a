// Stand-in for RootBeer's native check: libraryLoaded tells whether its native library loaded; it
// can't be loaded off a phone, so libraryLoaded is false there and the native methods are not
// called.
package com.scottyab.rootbeer;

public class RootBeerNative {
    public static boolean libraryLoaded;

    static {
        try {
            System.loadLibrary("toolChecker");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            libraryLoaded = false;
        }
    }

    public native int setLogDebugMessages(boolean logDebugMessages);

    public native int checkForRoot(Object[] paths);
}
