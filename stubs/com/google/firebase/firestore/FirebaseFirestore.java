// Stand-in for Firestore: collection(path) gives a CollectionReference.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
