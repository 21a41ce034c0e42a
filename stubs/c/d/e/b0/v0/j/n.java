// Stand-in for merged statics of the app's libraries (shrunk name c.d.e.b0.v0.j.n): field a is the
// interstitial ad (a() = isLoaded, a(c_2) = setAdListener, its field a whose c() = show), b(Activity)
// loads a new interstitial, a(Context) is the rate library's launch count. No interstitial is ever
// served: it is loaded only when a test's own call marks it so (markLoaded), and once shown it
// closes, calling the listener's J(), only when the test closes it (close).
package c.d.e.b0.v0.j;

import android.app.Activity;
import android.content.Context;

import c.d.b.b.a.c_2;

public class n {
    public static final Interstitial a = new Interstitial();

    /** The rate library's launch count. */
    public static int a(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0);
    }

    /** Loads a new interstitial for the activity; the request is never filled. */
    public static void b(Activity activity) {
        a.loaded = false;
        a.showing = false;
    }

    /** InterstitialAd. */
    public static final class Interstitial {
        /** The ad's content; its c() = show. */
        public final Content a = new Content();

        private boolean loaded;
        private boolean showing;
        private c_2 listener;

        /** isLoaded. */
        public boolean a() {
            return loaded;
        }

        /** setAdListener. */
        public void a(c_2 listener) {
            this.listener = listener;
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
                listener.J();
            }
        }

        /** The loaded ad, shown once. */
        public final class Content {
            /** show. */
            public void c() {
                if (loaded) {
                    loaded = false;
                    showing = true;
                }
            }
        }
    }
}
