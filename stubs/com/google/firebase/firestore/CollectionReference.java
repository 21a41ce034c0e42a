// Stand-in for Firestore's CollectionReference: document(path) gives a DocumentReference.
package com.google.firebase.firestore;

public class CollectionReference {
    private final String path;

    public CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path, documentPath);
    }
}
