package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for Firebase's DatabaseReference: a "/"-separated path in the local JSON tree.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Writes text, or a map of children, at this path and tells the listeners it concerns. */
    public void setValue(Object value) {
        try {
            JSONObject node = database.root;
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                if (node.optJSONObject(parts[i]) == null) {
                    node.put(parts[i], new JSONObject());
                }
                node = node.getJSONObject(parts[i]);
            }
            // Only a Map becomes a JSON object here, and a List or custom object is stored as it
            // is, unlike Firebase, which converts both.
            node.put(parts[parts.length - 1], value instanceof Map ? new JSONObject((Map<?, ?>) value) : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        for (Map.Entry<ValueEventListener, Query> registration : new ArrayList<>(database.listeners.entrySet())) {
            String other = registration.getValue().path;
            if (other.isEmpty() || (other + "/").startsWith(path + "/") || (path + "/").startsWith(other + "/")) {
                registration.getValue().deliver(registration.getKey(), true);
            }
        }
    }
}
