// Stand-in for FirebaseMessaging: c() = getInstance, a(String) = subscribeToTopic. No messaging
// server here: a subscription completes successfully and the topic is kept in topics.
package com.google.firebase.messaging;

import c.d.b.b.l.i_2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** The topics subscribed to. */
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    /** getInstance */
    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    /** subscribeToTopic */
    public i_2<Void> a(String topic) {
        topics.add(topic);
        i_2<Void> task = new i_2<>();
        task.setResult(null);
        return task;
    }
}
