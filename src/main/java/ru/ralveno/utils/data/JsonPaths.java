package ru.ralveno.utils.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Follows a path of member names through nested JSON objects.
 */
public final class JsonPaths {
    private JsonPaths() {
    }

    /** The elements at the end of the path (one, for a path through objects). */
    public static List<JsonElement> getElements(JsonObject root, LinkedList<String> path) throws InvalidPathException {
        JsonElement current = root;
        for (String name : path) {
            if (current == null || !current.isJsonObject() || !current.getAsJsonObject().has(name)) {
                throw new InvalidPathException("No element at " + String.join(".", path));
            }
            current = current.getAsJsonObject().get(name);
        }
        List<JsonElement> result = new ArrayList<>();
        result.add(current);
        return result;
    }

    /** The object at a dot-separated path. */
    public static JsonObject getObject(JsonObject root, String path) throws InvalidPathException {
        JsonElement e = getElements(root, new LinkedList<>(Arrays.asList(path.split("\\.")))).get(0);
        if (e == null || !e.isJsonObject()) throw new InvalidPathException("No object at " + path);
        return e.getAsJsonObject();
    }
}
