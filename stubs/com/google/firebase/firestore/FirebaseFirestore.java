// Stand-in for Firestore (com.google.firebase.firestore.FirebaseFirestore): a(String) = collection.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    /** collection(path) */
    public CollectionReference a(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
