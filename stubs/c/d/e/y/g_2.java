// Stand-in for Firestore's DocumentReference (shrunk name c.d.e.y.g_2). No Firestore server can
// be reached here: a document is the JSON file <folder>/<collection>/<document>.json, the folder
// named by the system property "firestore.dir".
package c.d.e.y;

import c.d.b.b.l.i_2;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class g_2 {
    /** The system property naming the folder that holds the documents. */
    public static final String FOLDER_PROPERTY = "firestore.dir";

    private final String collection;
    private final String document;

    public g_2(String collection, String document) {
        this.collection = collection;
        this.document = document;
    }

    /**
     * get(): the document's snapshot. A missing file gives a snapshot that doesn't exist; an unset
     * folder or a file that can't be read or parsed fails the task.
     */
    public i_2<h_2> a() {
        i_2<h_2> task = new i_2<>();
        String folder = System.getProperty(FOLDER_PROPERTY);
        if (folder == null) {
            task.setException(new IllegalStateException("Firestore is unreachable: " + FOLDER_PROPERTY + " is not set"));
            return task;
        }
        File file = new File(new File(folder, collection), document + ".json");
        if (!file.exists()) {
            task.setResult(new h_2(null));
            return task;
        }
        JSONObject data;
        try {
            data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            task.setException(e);
            return task;
        }
        task.setResult(new h_2(data));
        return task;
    }
}
