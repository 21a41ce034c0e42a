// Stand-in for FirebaseMessaging's RemoteMessage: a message's data, as the messaging service
// receives it; getNotification is null without a notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;

    /** bundle holds the message, its notification under "gcm.notification.title" and "...body". */
    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Null for a message with only a data payload. */
    public Notification getNotification() {
        if (!bundle.containsKey("gcm.notification.title") && !bundle.containsKey("gcm.notification.body")) {
            return null;
        }
        return new Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body"));
    }

    public static class Notification {
        public final String title;
        public final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
