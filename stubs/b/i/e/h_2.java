// Stand-in for AndroidX NotificationCompat.Builder (shrunk name b.i.e.h_2): builds a real
// android.app.Notification through Notification.Builder on the given channel.
package b.i.e;

import android.app.Notification;
import android.content.Context;

public class h_2 {
    /** The notification being built; its icon is the small icon. */
    public Notification Q = new Notification();

    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private boolean autoCancel;

    public h_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** setContentTitle */
    public h_2 b(CharSequence title) {
        this.title = title;
        return this;
    }

    /** setAutoCancel */
    public h_2 a(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** setContentText */
    public h_2 a(CharSequence text) {
        this.text = text;
        return this;
    }

    /** build */
    public Notification a() {
        return new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(Q.icon)
                .setAutoCancel(autoCancel)
                .build();
    }
}
