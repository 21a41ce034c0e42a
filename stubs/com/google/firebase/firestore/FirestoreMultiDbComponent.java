// Stand-in for the Firestore component of FirebaseApp: one FirebaseFirestore per database name.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirestoreMultiDbComponent {
    private final Map<String, FirebaseFirestore> instances = new HashMap<>();

    public synchronized FirebaseFirestore get(String database) {
        return instances.computeIfAbsent(database, name -> new FirebaseFirestore());
    }
}
