/*
 * Holds five scalar session values, two strings, two 64-bit integers and one 32-bit integer, and
 * converts them to and from protobuf wire bytes as fields 1 to 5. toByteArray skips any field
 * still at its zero or empty value, and parseFrom leaves such fields at that value, so an explicit
 * 0 or empty string can't be told apart from an absent field. Builder sets fields one at a time,
 * and build() copies them into a new message.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Wire message MetaSession of the SDK's collector protocol, written by hand in place of the generated
 * protobuf class. Fields are numbered in the order below and encoded with protobuf-javalite.
 */
public final class MetaSession {
    /**
     * Set only through Builder or parseFrom; a null from setMaSid makes toByteArray throw
     * NullPointerException at isEmpty.
     */
    private String maSid = "";
    private long maMc = 0L;
    private long maSc = 0L;
    private int maDevSc = 0;
    private String maDeeplinkMc = "";

    private static final MetaSession DEFAULT = new MetaSession();

    public static MetaSession getDefaultInstance() {
        return DEFAULT;
    }

    public String getMaSid() {
        return maSid;
    }

    public long getMaMc() {
        return maMc;
    }

    public long getMaSc() {
        return maSc;
    }

    public int getMaDevSc() {
        return maDevSc;
    }

    public String getMaDeeplinkMc() {
        return maDeeplinkMc;
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            if (!maSid.isEmpty()) out.writeString(1, maSid);
            // Varint encoding: 300 is written as tag 16, then the bytes 0xAC 0x02; a negative
            // value always takes ten bytes.
            if (maMc != 0L) out.writeInt64(2, maMc);
            if (maSc != 0L) out.writeInt64(3, maSc);
            // Written as int32, so a negative value is sign-extended and also takes ten bytes.
            if (maDevSc != 0) out.writeInt32(4, maDevSc);
            if (!maDeeplinkMc.isEmpty()) out.writeString(5, maDeeplinkMc);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MetaSession parseFrom(byte[] data) throws InvalidProtocolBufferException {
        MetaSession m = new MetaSession();
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                // Tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 16
                // field 2 varint, 24 field 3 varint, 32 field 4 varint, 42 field 5
                // length-delimited.
                switch (tag) {
                    case 10:
                        m.maSid = in.readString();
                        break;
                    case 16:
                        m.maMc = in.readInt64();
                        break;
                    case 24:
                        m.maSc = in.readInt64();
                        break;
                    case 32:
                        m.maDevSc = in.readInt32();
                        break;
                    case 42:
                        m.maDeeplinkMc = in.readString();
                        break;
                    default:
                        // A field sent with a different wire type than expected has another tag
                        // and is skipped, leaving the default; field 2 sent length-delimited, for
                        // example, arrives as tag 18, not 16.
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
        return "MetaSession{" + "maSid=" + maSid + ", maMc=" + maMc + ", maSc=" + maSc + ", maDevSc=" + maDevSc + ", maDeeplinkMc=" + maDeeplinkMc + "}";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final MetaSession m = new MetaSession();

        public Builder setMaSid(String value) {
            m.maSid = value;
            return this;
        }

        public Builder setMaMc(long value) {
            m.maMc = value;
            return this;
        }

        public Builder setMaSc(long value) {
            m.maSc = value;
            return this;
        }

        public Builder setMaDevSc(int value) {
            m.maDevSc = value;
            return this;
        }

        public Builder setMaDeeplinkMc(String value) {
            m.maDeeplinkMc = value;
            return this;
        }

        /**
         * Copies each field, so further setter calls on this builder leave the returned message as
         * it is.
         */
        public MetaSession build() {
            MetaSession copy = new MetaSession();
            copy.maSid = m.maSid;
            copy.maMc = m.maMc;
            copy.maSc = m.maSc;
            copy.maDevSc = m.maDevSc;
            copy.maDeeplinkMc = m.maDeeplinkMc;
            return copy;
        }
    }
}
