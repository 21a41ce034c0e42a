// Stand-in for Firestore's DocumentSnapshot: the fields of a document read from its JSON file, or
// none when the document doesn't exist.
package com.google.firebase.firestore;

import org.json.JSONObject;

public class DocumentSnapshot {
    private final JSONObject data;

    /** data is null for a document that doesn't exist. */
    public DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** The field's text, or null when the field is missing. */
    public String getString(String field) {
        return get(field, String.class);
    }

    /** The field as that type, or null when the field is missing. */
    public <T> T get(String field, Class<T> valueType) {
        if (data == null || data.isNull(field)) {
            return null;
        }
        return valueType.cast(data.opt(field));
    }
}
