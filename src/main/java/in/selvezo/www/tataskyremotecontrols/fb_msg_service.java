package in.selvezo.www.tataskyremotecontrols;

import android.app.Notification;
import android.os.Bundle;

import app.util.strings.StringTable;

import b.i.e.h_2;
import b.i.e.l;

import c.d.e.f0.b_2;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Turns each received message into a notification.
 */
public class fb_msg_service extends FirebaseMessagingService {

    @Override
    public void a(b_2 message) {
        super.a(message);
        // A message with only a data payload has no notification part to show.
        b_2.a_2 notification = message.f();
        if (notification != null) {
            showNotification(notification.a, notification.b);
        }
    }


    public void showNotification(String title, String message) {
        // The builder uses the channel id from the string table, so the channel must exist on API
        // 26 and later for the post to show.
        h_2 builder = new h_2(this, StringTable.get(49));
        builder.b(title);
        builder.Q.icon = R.drawable.ic_remoteicon;
        builder.a(true);
        builder.a(message);

        l notificationManagerCompat = new l(this);
        Notification notification = builder.a();
        Bundle extras = notification.extras;
        // Side-channel notifications are queued instead of posted directly
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // Side-channel notifications are queued, and any copy already posted under id 999 is
            // cancelled.
            notificationManagerCompat.a(new l.a_2(notificationManagerCompat.a_5.getPackageName(), 999, null, notification));
            notificationManagerCompat.b_4.cancel(null, 999);
        } else {
            // The fixed id 999 means each new message replaces the previous notification instead
            // of stacking.
            notificationManagerCompat.b_4.notify(null, 999, notification);
        }
    }

}
