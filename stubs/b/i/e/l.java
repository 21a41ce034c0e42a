// Stand-in for AndroidX NotificationManagerCompat (shrunk name b.i.e.l): the context (a_5), the
// system NotificationManager (b_4) that posts, and the side-channel queue a(l.a_2).
package b.i.e;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

public class l {
    public final Context a_5;
    public final NotificationManager b_4;

    // No side-channel listener service exists here, so queued tasks wait and are never sent.
    private static final Queue<a_2> sideChannelQueue = new ArrayDeque<>();

    public l(Context context) {
        this.a_5 = context;
        this.b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** pushSideChannelQueue: queues a task for the side channel. */
    public void a(a_2 task) {
        synchronized (sideChannelQueue) {
            sideChannelQueue.add(task);
        }
    }

    /** NotifyTask: a notification to post through the side channel. */
    public static class a_2 {
        final String packageName;
        final int id;
        final String tag;
        final Notification notif;

        public a_2(String packageName, int id, String tag, Notification notif) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notif = notif;
        }
    }
}
