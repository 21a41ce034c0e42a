// Stand-in for FirebaseMessaging's RemoteMessage (shrunk name c.d.e.f0.b_2): a message's data, as
// the messaging service receives it; f() = getNotification (null without a notification part), its
// title (a) and body (b).
package c.d.e.f0;

import android.os.Bundle;

public class b_2 {
    private final Bundle bundle;

    /** bundle holds the message, its notification under "gcm.notification.title" and "...body". */
    public b_2(Bundle bundle) {
        this.bundle = bundle;
    }

    /** getNotification: null for a message with only a data payload. */
    public a_2 f() {
        if (!bundle.containsKey("gcm.notification.title") && !bundle.containsKey("gcm.notification.body")) {
            return null;
        }
        return new a_2(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body"));
    }

    /** RemoteMessage.Notification */
    public static class a_2 {
        /** title */
        public final String a;
        /** body */
        public final String b;

        a_2(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
