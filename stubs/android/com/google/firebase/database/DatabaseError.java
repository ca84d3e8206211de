package com.google.firebase.database;

/** Stand-in (see FirebaseDatabase): why a read was cancelled. */
public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
