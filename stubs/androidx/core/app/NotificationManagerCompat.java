// Stand-in for AndroidX NotificationManagerCompat: the context (mContext), the system
// NotificationManager (mNotificationManager) that posts, and the side-channel queue
// (pushSideChannelQueue).
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

public class NotificationManagerCompat {
    public final Context mContext;
    public final NotificationManager mNotificationManager;

    // No side-channel listener service exists here, so queued tasks wait and are never sent.
    private static final Queue<NotifyTask> sideChannelQueue = new ArrayDeque<>();

    public NotificationManagerCompat(Context context) {
        this.mContext = context;
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Queues a task for the side channel. */
    public void pushSideChannelQueue(NotifyTask task) {
        synchronized (sideChannelQueue) {
            sideChannelQueue.add(task);
        }
    }

    /** A notification to post through the side channel. */
    public static class NotifyTask {
        final String packageName;
        final int id;
        final String tag;
        final Notification notif;

        public NotifyTask(String packageName, int id, String tag, Notification notif) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notif = notif;
        }
    }
}
