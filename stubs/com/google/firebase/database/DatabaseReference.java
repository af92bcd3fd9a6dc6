package com.google.firebase.database;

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
}
