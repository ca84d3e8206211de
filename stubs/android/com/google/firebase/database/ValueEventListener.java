package com.google.firebase.database;

/** Stand-in (see FirebaseDatabase): receives the value read at a reference. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
