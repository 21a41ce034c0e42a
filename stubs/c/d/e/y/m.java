// Stand-in for the Firestore component of FirebaseApp (shrunk name c.d.e.y.m): one
// FirebaseFirestore per database name.
package c.d.e.y;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class m {
    private final Map<String, FirebaseFirestore> instances = new HashMap<>();

    /** get(database) */
    public synchronized FirebaseFirestore a(String database) {
        return instances.computeIfAbsent(database, name -> new FirebaseFirestore());
    }
}
