/*
 * Every getter goes through one private lookup that treats a null object, an absent key and a JSON
 * null alike. The get methods then fall back to the caller's default, while requireLong throws
 * NoSuchElementException with the key as its message.
 */
package ru.ralveno.utils.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.NoSuchElementException;

/**
 * Reads members of a JSON object; a missing or JSON null member gives the default (or throws for require*).
 */
public final class JsonValues {
    private JsonValues() {
    }

    private static JsonElement member(JsonObject jo, String key) {
        JsonElement e = jo == null ? null : jo.get(key);
        // A JSON null becomes null here so that no caller reaches getAs* on a JsonNull, which Gson
        // rejects.
        return e == null || e.isJsonNull() ? null : e;
    }

    public static long getLong(JsonObject jo, String key, long defaultValue) {
        JsonElement e = member(jo, key);
        // A member that is present is still converted with getAsLong, so a value that is not a
        // number may throw instead of giving the default.
        return e == null ? defaultValue : e.getAsLong();
    }

    public static String getString(JsonObject jo, String key, String defaultValue) {
        JsonElement e = member(jo, key);
        return e == null ? defaultValue : e.getAsString();
    }

    public static long requireLong(JsonObject jo, String key) {
        JsonElement e = member(jo, key);
        if (e == null) throw new NoSuchElementException(key);
        return e.getAsLong();
    }
}
