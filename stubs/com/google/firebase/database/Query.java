package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for Firebase's Query: a path in the local JSON tree, optionally ordered by a child.
 * A listener gets the snapshot later on the main thread, as the real client delivers it; one added
 * by addValueEventListener gets it again after each change at, above or below its path, until it
 * is removed.
 */
public class Query {

    final FirebaseDatabase database;
    final String path;
    final String orderBy;

    Query(FirebaseDatabase database, String path, String orderBy) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        database.listeners.put(listener, this);
        deliver(listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    /** Posts the current snapshot; a registered listener gets it only while it is still registered. */
    void deliver(final ValueEventListener listener, final boolean registered) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registered && database.listeners.get(listener) != Query.this) {
                    return;
                }
                if (database.root == null) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                Object node = database.root;
                for (String part : path.split("/")) {
                    if (!part.isEmpty()) {
                        node = node instanceof JSONObject ? ((JSONObject) node).opt(part) : null;
                    }
                }
                String key = path.substring(path.lastIndexOf('/') + 1);
                listener.onDataChange(new DataSnapshot(key, node, orderBy));
            }
        });
    }
}
