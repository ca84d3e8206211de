/*
 * Holds an ordered list of MapField messages and converts it to and from protobuf wire bytes as
 * repeated field 1. Builder collects built MapField elements, and build() hands out a fresh
 * message holding a copy of that list. parseFrom decodes each length-delimited field 1 element
 * through MapField.parseFrom, and toByteArray encodes each element through MapField.toByteArray in
 * list order.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ListMapsField of the SDK's collector protocol, written by hand in place of the generated
 * protobuf class. Fields are numbered in the order below and encoded with protobuf-javalite.
 */
public final class ListMapsField {
    /**
     * Filled only by Builder.build() and parseFrom; no code here changes it once the message is
     * returned, so the shared DEFAULT stays empty.
     */
    private final List<MapField> mapFieldsList = new ArrayList<>();

    private static final ListMapsField DEFAULT = new ListMapsField();

    public static ListMapsField getDefaultInstance() {
        return DEFAULT;
    }

    public List<MapField> getMapFieldsListList() {
        // Read-only view, so calling add on it throws UnsupportedOperationException.
        return Collections.unmodifiableList(mapFieldsList);
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Each element becomes tag byte 10 (field 1, wire type 2), a varint length, then the
            // element's bytes; an empty list yields a zero-length array.
            for (MapField item : mapFieldsList) out.writeByteArray(1, item.toByteArray());
            // CodedOutputStream buffers internally, so without flush the returned array would miss
            // the tail of the output.
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static ListMapsField parseFrom(byte[] data) throws InvalidProtocolBufferException {
        ListMapsField m = new ListMapsField();
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            // readTag returns 0 at the end of input, which ends the loop.
            while ((tag = in.readTag()) != 0) {
                switch (tag) {
                    case 10:
                        m.mapFieldsList.add(MapField.parseFrom(in.readByteArray()));
                        break;
                    default:
                        // Unknown tags are skipped and dropped, so toByteArray does not write them
                        // back.
                        in.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Caught before IOException, its superclass, so a parse error passes through
            // unwrapped.
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return m;
    }

    @Override
    public String toString() {
        return "ListMapsField{" + "mapFieldsList=" + mapFieldsList + "}";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ListMapsField m = new ListMapsField();

        public Builder addMapFieldsList(MapField.Builder value) {
            m.mapFieldsList.add(value.build());
            return this;
        }

        public Builder addMapFieldsList(int index, MapField.Builder value) {
            // Throws IndexOutOfBoundsException when index is negative or greater than the current
            // element count.
            m.mapFieldsList.add(index, value.build());
            return this;
        }

        public ListMapsField build() {
            ListMapsField copy = new ListMapsField();
            // Copies the list, so later add calls on this builder don't change a message already
            // built; the MapField elements themselves are shared.
            copy.mapFieldsList.addAll(m.mapFieldsList);
            return copy;
        }
    }
}
