/*
 * Receives push messages and turns each one that has a notification payload into a local
 * notification with the message's title and body. Every notification uses the same id, 999, so a
 * new one replaces any still shown.
 */
package in.selvezo.www.tataskyremotecontrols;

import android.app.Notification;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.util.strings.StringTable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class fb_msg_service extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // A message with only a data payload has no notification part to show.
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            showNotification(notification.title, notification.body);
        }
    }


    public void showNotification(String title, String message) {
        // On Android 8.0 and later the channel id must match a channel that already exists, or the
        // notification is not displayed.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, StringTable.get(49));
        builder.setContentTitle(title);
        builder.mNotification.icon = R.drawable.ic_remoteicon;
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        builder.setContentText(message);

        NotificationManagerCompat notificationManagerCompat = new NotificationManagerCompat(this);
        Notification notification = builder.build();
        Bundle extras = notification.extras;
        // Side-channel notifications are queued instead of posted directly
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // The queued task carries the package name, id 999 and no tag. The same id is then
            // cancelled in the system manager, so no earlier copy stays posted.
            notificationManagerCompat.pushSideChannelQueue(new NotificationManagerCompat.NotifyTask(notificationManagerCompat.mContext.getPackageName(), 999, null, notification));
            notificationManagerCompat.mNotificationManager.cancel(null, 999);
        } else {
            notificationManagerCompat.mNotificationManager.notify(null, 999, notification);
        }
    }

}
