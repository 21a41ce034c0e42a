// Stand-in for Firestore's DocumentSnapshot (shrunk name c.d.e.y.h_2): the fields of a document
// read from its JSON file, or none when the document doesn't exist.
package c.d.e.y;

import org.json.JSONObject;

public class h_2 {
    private final JSONObject data;

    /** data is null for a document that doesn't exist. */
    public h_2(JSONObject data) {
        this.data = data;
    }

    /** exists */
    public boolean a() {
        return data != null;
    }

    /** getString: the field's text, or null when the field is missing. */
    public String a(String field) {
        return a(field, String.class);
    }

    /** get(field, valueType): the field as that type, or null when the field is missing. */
    public <T> T a(String field, Class<T> valueType) {
        if (data == null || data.isNull(field)) {
            return null;
        }
        return valueType.cast(data.opt(field));
    }
}
