// Stand-in for the Mobile Ads InterstitialAd: isLoaded, setAdListener, and its content, whose
// show() shows it. No interstitial is ever served: it is loaded only when a test's own call marks
// it so (markLoaded), and once shown it closes, calling the listener's onAdClosed(), only when the
// test closes it (close).
package com.google.android.gms.ads;

public final class InterstitialAd {
    /** The ad's content. */
    public final Content content = new Content();

    private boolean loaded;
    private boolean showing;
    private AdListener listener;

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** A new load starts: nothing is loaded or shown. */
    public void reset() {
        loaded = false;
        showing = false;
    }

    /** Test hook, called by nothing in the app: the interstitial has loaded an ad. */
    public void markLoaded() {
        loaded = true;
    }

    /** Test hook, called by nothing in the app: the user closes the shown ad. */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** The loaded ad, shown once. */
    public final class Content {
        public void show() {
            if (loaded) {
                loaded = false;
                showing = true;
            }
        }
    }
}
