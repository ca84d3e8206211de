/*
 * Holds one of seven protocol value kinds, or none, as a kind number plus an untyped value, and
 * converts it to and from protobuf wire bytes. Builder setters record the kind and the boxed
 * value. build copies them into a new Value, which has no setters, so a Value does not change
 * after it is built. toByteArray writes only the field that matches kind. parseFrom reads fields
 * in any order through a Builder, so when the input holds several of them, the last one read
 * decides the result. Nested map and list values are encoded through the toByteArray and parseFrom
 * of MapField and ListMapsField.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Wire message Value of the SDK's collector protocol, written by hand in place of the generated
 * protobuf class: one of null, string, long, bool, double, a map or a list of maps (fields 1 to 7).
 */
public final class Value {
    /**
     * 0 means no field is set, as in DEFAULT and a fresh Builder; 1 to 7 match the field numbers
     * and choose which cast the getters and toByteArray apply to value.
     */
    private int kind;
    private Object value;

    /**
     * Shared by every caller of getDefaultInstance; only Builder.build writes kind and value, so
     * this instance keeps kind 0.
     */
    private static final Value DEFAULT = new Value();

    public static Value getDefaultInstance() {
        return DEFAULT;
    }

    public boolean hasNullValue() {
        return kind == 1;
    }

    public boolean hasStringValue() {
        return kind == 2;
    }

    public boolean hasLongValue() {
        return kind == 3;
    }

    public boolean hasBoolValue() {
        return kind == 4;
    }

    public boolean hasDoubleValue() {
        return kind == 5;
    }

    public boolean hasMapOfValues() {
        return kind == 6;
    }

    public boolean hasMapOfValuesList() {
        return kind == 7;
    }

    /**
     * Each getter returns its field's default when another kind is held, so getLongValue on a
     * string Value yields 0 instead of throwing ClassCastException.
     */
    public String getStringValue() {
        return kind == 2 ? (String) value : "";
    }

    public long getLongValue() {
        return kind == 3 ? (Long) value : 0L;
    }

    public boolean getBoolValue() {
        return kind == 4 && (Boolean) value;
    }

    public double getDoubleValue() {
        return kind == 5 ? (Double) value : 0.0;
    }

    public MapField getMapOfValues() {
        return kind == 6 ? (MapField) value : MapField.getDefaultInstance();
    }

    public ListMapsField getMapOfValuesList() {
        return kind == 7 ? (ListMapsField) value : ListMapsField.getDefaultInstance();
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Kind 0 matches no case and writes nothing, so the default instance encodes to an
            // empty array.
            switch (kind) {
                case 1: out.writeEnum(1, 0); break;
                case 2: out.writeString(2, (String) value); break;
                case 3: out.writeInt64(3, (Long) value); break;
                case 4: out.writeBool(4, (Boolean) value); break;
                case 5: out.writeDouble(5, (Double) value); break;
                case 6: out.writeByteArray(6, ((MapField) value).toByteArray()); break;
                case 7: out.writeByteArray(7, ((ListMapsField) value).toByteArray()); break;
                default: break;
            }
            // CodedOutputStream buffers internally; without this flush the byte array could come
            // back short or empty.
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Value parseFrom(byte[] data) throws InvalidProtocolBufferException {
        Builder b = newBuilder();
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            // A tag is the field number shifted left by 3, OR'd with the wire type, and readTag
            // returns 0 at end of input; for example 41 is 5<<3|1 (a fixed64 double) and 50 is
            // 6<<3|2 (length-delimited bytes).
            while ((tag = in.readTag()) != 0) {
                switch (tag) {
                    // The enum number is read and dropped, so any number in field 1 yields the
                    // null kind.
                    case 8: in.readEnum(); b.setNullValue(NullValue.NULL_VALUE); break;
                    case 18: b.setStringValue(in.readString()); break;
                    case 24: b.setLongValue(in.readInt64()); break;
                    case 32: b.setBoolValue(in.readBool()); break;
                    case 41: b.setDoubleValue(in.readDouble()); break;
                    case 50: b.set(6, MapField.parseFrom(in.readByteArray())); break;
                    case 58: b.set(7, ListMapsField.parseFrom(in.readByteArray())); break;
                    // Unknown fields are skipped, so input that carries extra fields still parses.
                    default: in.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return b.build();
    }

    @Override
    public String toString() {
        // Kind 1 already stores a null value, and kind 0 does too, so both print "null"; map and
        // list kinds print through their own toString.
        return String.valueOf(kind == 1 ? null : value);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int kind;
        private Object value;

        /**
         * Private, but parseFrom in the outer class calls it directly to store a MapField or
         * ListMapsField it has already parsed.
         */
        private Builder set(int kind, Object value) {
            this.kind = kind;
            this.value = value;
            return this;
        }

        /**
         * The argument is ignored; NullValue has only one constant.
         */
        public Builder setNullValue(NullValue nullValue) {
            return set(1, null);
        }

        public Builder setStringValue(String stringValue) {
            return set(2, stringValue);
        }

        /**
         * The long is boxed into a Long here and unboxed in getLongValue.
         */
        public Builder setLongValue(long longValue) {
            return set(3, longValue);
        }

        public Builder setBoolValue(boolean boolValue) {
            return set(4, boolValue);
        }

        public Builder setDoubleValue(double doubleValue) {
            return set(5, doubleValue);
        }

        public Builder setMapOfValues(MapField.Builder mapOfValues) {
            return set(6, mapOfValues.build());
        }

        public Builder setMapOfValuesList(ListMapsField.Builder mapOfValuesList) {
            return set(7, mapOfValuesList.build());
        }

        /**
         * Each call makes a new Value, so later setter calls on this Builder do not change Values
         * it has already built.
         */
        public Value build() {
            Value v = new Value();
            v.kind = kind;
            v.value = value;
            return v;
        }
    }
}
