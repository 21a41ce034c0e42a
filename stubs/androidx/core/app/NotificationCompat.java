// Stand-in for AndroidX NotificationCompat: its Builder builds a real android.app.Notification
// through Notification.Builder on the given channel.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        /** The notification being built; its icon is the small icon. */
        public Notification mNotification = new Notification();

        private final Context context;
        private final String channelId;
        private CharSequence title;
        private CharSequence text;
        private boolean autoCancel;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        /**
         * Uses only the title, text, mNotification's icon and auto-cancel; the AndroidX builder
         * also copies other mNotification fields, such as when and flags.
         */
        public Notification build() {
            return new Notification.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(mNotification.icon)
                    .setAutoCancel(autoCancel)
                    .build();
        }
    }
}
