package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, a Google server that the
 * registry doesn't serve), written from its callers (base/helper/firebase/FirebaseDatabaseHelper): one
 * in-memory tree per process; references read and write its nodes.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final Map<String, Object> root = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
