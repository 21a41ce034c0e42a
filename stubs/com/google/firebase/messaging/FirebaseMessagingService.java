// Stand-in for FirebaseMessagingService: an Android Service that hands each message it is started
// with (a com.google.firebase.MESSAGING_EVENT intent, its extras the message) to a(b_2) =
// onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.d.e.f0.b_2;

public class FirebaseMessagingService extends Service {

    /** onMessageReceived */
    public void a(b_2 message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            a(new b_2(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
