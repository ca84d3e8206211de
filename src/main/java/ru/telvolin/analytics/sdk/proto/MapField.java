/*
 * Holds a string-keyed map of Value messages and converts it to and from protobuf wire bytes in
 * the protobuf map layout: each entry is its own nested message with the key as field 1 and the
 * value as field 2, repeated under field 1 of the outer message. A LinkedHashMap keeps insertion
 * order, so toByteArray writes entries in the order they were put or parsed. Builder collects
 * entries, and build() returns a fresh message with a copy of them.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wire message MapField of the SDK's collector protocol, written by hand in place of the generated
 * protobuf class. Fields are numbered in the order below and encoded with protobuf-javalite.
 */
public final class MapField {
    /**
     * Putting an existing key again replaces its value but keeps the key's original position in
     * the iteration order.
     */
    private final Map<String, Value> mapOfValues = new LinkedHashMap<>();

    private static final MapField DEFAULT = new MapField();

    public static MapField getDefaultInstance() {
        return DEFAULT;
    }

    public Map<String, Value> getMapOfValuesMap() {
        return Collections.unmodifiableMap(mapOfValues);
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (Map.Entry<String, Value> e : mapOfValues.entrySet()) {
                // Each entry is encoded into its own buffer first because the outer field needs
                // the entry's byte length before its content.
                ByteArrayOutputStream entry = new ByteArrayOutputStream();
                CodedOutputStream entryOut = CodedOutputStream.newInstance(entry);
                entryOut.writeString(1, e.getKey());
                // A null value makes this call throw NullPointerException.
                entryOut.writeByteArray(2, e.getValue().toByteArray());
                entryOut.flush();
                // Example: key "a" with value bytes of length 2 gives entry bytes 10 1 'a' 18 2
                // plus the two value bytes, 7 bytes in all, written as 10 7 followed by those 7
                // bytes.
                out.writeByteArray(1, entry.toByteArray());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MapField parseFrom(byte[] data) throws InvalidProtocolBufferException {
        MapField m = new MapField();
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        CodedInputStream entry = CodedInputStream.newInstance(in.readByteArray());
                        // Defaults for an entry that lacks its key or value field: the
                        // empty-string key and Value's default instance.
                        String key = "";
                        Value value = Value.getDefaultInstance();
                        int entryTag;
                        while ((entryTag = entry.readTag()) != 0) {
                            // Inside an entry, tag 10 is the key string and tag 18 the Value
                            // bytes; if either field repeats, the last one read is kept.
                            if (entryTag == 10) key = entry.readString();
                            else if (entryTag == 18) value = Value.parseFrom(entry.readByteArray());
                            else entry.skipField(entryTag);
                        }
                        // A key already seen in an earlier entry is overwritten, so the last entry
                        // for a key wins.
                        m.mapOfValues.put(key, value);
                        break;
                    }
                    default:
                        in.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return m;
    }

    @Override
    public String toString() {
        return "MapField{" + "mapOfValues=" + mapOfValues + "}";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final MapField m = new MapField();

        public Builder putMapOfValues(String key, Value value) {
            // A null value is stored as given and later makes toByteArray throw
            // NullPointerException.
            m.mapOfValues.put(key, value);
            return this;
        }

        public MapField build() {
            MapField copy = new MapField();
            // Copies the entries into a new map, so later puts on this builder leave built
            // messages unchanged.
            copy.mapOfValues.putAll(m.mapOfValues);
            return copy;
        }
    }
}
