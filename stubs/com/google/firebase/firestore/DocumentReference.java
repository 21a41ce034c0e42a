// Stand-in for Firestore's DocumentReference. No Firestore server can be reached here: a document is the JSON file <folder>/<collection>/<document>.json, the folder
// named by the system property "firestore.dir".
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DocumentReference {
    /** The system property naming the folder that holds the documents. */
    public static final String FOLDER_PROPERTY = "firestore.dir";

    private final String collection;
    private final String document;

    public DocumentReference(String collection, String document) {
        this.collection = collection;
        this.document = document;
    }

    /**
     * The document's snapshot. A missing file gives a snapshot that doesn't exist; an unset
     * folder or a file that can't be read or parsed fails the task.
     */
    public Task<DocumentSnapshot> get() {
        Task<DocumentSnapshot> task = new Task<>();
        String folder = System.getProperty(FOLDER_PROPERTY);
        if (folder == null) {
            task.setException(new IllegalStateException("Firestore is unreachable: " + FOLDER_PROPERTY + " is not set"));
            return task;
        }
        File file = new File(new File(folder, collection), document + ".json");
        if (!file.exists()) {
            task.setResult(new DocumentSnapshot(null));
            return task;
        }
        JSONObject data;
        try {
            data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            task.setException(e);
            return task;
        }
        task.setResult(new DocumentSnapshot(data));
        return task;
    }
}
