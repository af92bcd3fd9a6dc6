package com.google.firebase.database;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the Firebase Realtime Database client, whose server can't be had here. The whole
 * database is one JSON tree read from the file named by the system property
 * "firebase.database.file", or else from firebase-database.json on the class path (shipped in
 * stubs/). A write (setValue) changes the tree in memory and reaches the registered listeners, as
 * a change made elsewhere reaches the real client.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    /** The tree, or null when the file could not be read (listeners then get onCancelled). */
    final JSONObject root;
    /** The listeners that addValueEventListener registered, until removeEventListener. */
    final Map<ValueEventListener, Query> listeners = new HashMap<>();

    private FirebaseDatabase(JSONObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(load());
        }
        return instance;
    }

    private static JSONObject load() {
        String file = System.getProperty("firebase.database.file");
        try (InputStream in = file != null ? new FileInputStream(file)
                : FirebaseDatabase.class.getClassLoader().getResourceAsStream("firebase-database.json");
             Scanner scanner = new Scanner(in, "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next());
        } catch (Exception e) {
            return null;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
