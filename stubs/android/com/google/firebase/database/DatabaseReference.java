package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (see FirebaseDatabase): a path in the in-memory tree. addListenerForSingleValueEvent reads the
 * node once, setValue writes a value at the path.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path.split("/");
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, String.join("/", path) + "/" + pathString);
    }

    /**
     * Unlike the library, which answers later on the main thread, this stub calls onDataChange at
     * once on the caller's thread and never calls onCancelled.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value;
        synchronized (database) {
            value = database.root;
            for (String key : path) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
        }
        listener.onDataChange(new DataSnapshot(path[path.length - 1], value));
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            node.put(path[path.length - 1], value);
        }
    }
}
