// Stand-in for Firestore's CollectionReference: a(String) = document (c.d.e.y.g_2).
package com.google.firebase.firestore;

import c.d.e.y.g_2;

public class CollectionReference {
    private final String path;

    public CollectionReference(String path) {
        this.path = path;
    }

    /** document(path) */
    public g_2 a(String documentPath) {
        return new g_2(path, documentPath);
    }
}
