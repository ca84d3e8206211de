/*
 * Carries the metadata half of a MessageRequest: four scalar values and three nested messages,
 * MetaSession, AppMeta and AppStatic, encoded as protobuf fields 1 to 7. toByteArray writes each
 * scalar only when non-zero or non-empty, and each nested message, as its own bytes, only when it
 * is not that type's shared default instance. parseFrom hands nested bytes to the matching type's
 * parseFrom. Builder sets each nested message from an instance or a builder, and build() copies
 * all seven values into a new message.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Wire message MmMeta of the SDK's collector protocol, written by hand in place of the generated
 * protobuf class. Fields are numbered in the order below and encoded with protobuf-javalite.
 */
public final class MmMeta {
    private String maClientId = "";
    /**
     * Encoded as a 64-bit varint under field 2; zero is the unset value and is never written.
     */
    private long maR = 0L;
    private String maSr = "";
    private String maLanguage = "";
    /**
     * Each nested field starts as its type's shared default instance; toByteArray compares by
     * object identity with it to decide whether to write the field.
     */
    private MetaSession metaSession = MetaSession.getDefaultInstance();
    private AppMeta appMeta = AppMeta.getDefaultInstance();
    private AppStatic appStatic = AppStatic.getDefaultInstance();

    private static final MmMeta DEFAULT = new MmMeta();

    public static MmMeta getDefaultInstance() {
        return DEFAULT;
    }

    public String getMaClientId() {
        return maClientId;
    }

    public long getMaR() {
        return maR;
    }

    public String getMaSr() {
        return maSr;
    }

    public String getMaLanguage() {
        return maLanguage;
    }

    public MetaSession getMetaSession() {
        return metaSession;
    }

    public AppMeta getAppMeta() {
        return appMeta;
    }

    public AppStatic getAppStatic() {
        return appStatic;
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            if (!maClientId.isEmpty()) out.writeString(1, maClientId);
            // Example: maR = 1 gives the two bytes 16 1, tag 16 being field 2 with varint wire
            // type.
            if (maR != 0L) out.writeInt64(2, maR);
            if (!maSr.isEmpty()) out.writeString(3, maSr);
            if (!maLanguage.isEmpty()) out.writeString(4, maLanguage);
            // An empty MetaSession made by MetaSession.newBuilder().build() is a new object, so it
            // is written as tag 42 and length 0; only the default instance itself is omitted.
            if (metaSession != MetaSession.getDefaultInstance()) out.writeByteArray(5, metaSession.toByteArray());
            if (appMeta != AppMeta.getDefaultInstance()) out.writeByteArray(6, appMeta.toByteArray());
            if (appStatic != AppStatic.getDefaultInstance()) out.writeByteArray(7, appStatic.toByteArray());
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MmMeta parseFrom(byte[] data) throws InvalidProtocolBufferException {
        MmMeta m = new MmMeta();
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                // Tags 10, 26 and 34 are the strings of fields 1, 3 and 4; 16 is the varint of
                // field 2; 42, 50 and 58 are the nested messages of fields 5 to 7.
                switch (tag) {
                    case 10:
                        m.maClientId = in.readString();
                        break;
                    case 16:
                        m.maR = in.readInt64();
                        break;
                    case 26:
                        m.maSr = in.readString();
                        break;
                    case 34:
                        m.maLanguage = in.readString();
                        break;
                    case 42:
                        // Parsing a nested field always yields a new instance, so re-encoding
                        // writes the field again even when its content is empty.
                        m.metaSession = MetaSession.parseFrom(in.readByteArray());
                        break;
                    case 50:
                        m.appMeta = AppMeta.parseFrom(in.readByteArray());
                        break;
                    case 58:
                        m.appStatic = AppStatic.parseFrom(in.readByteArray());
                        break;
                    default:
                        // Unknown fields are consumed without being kept.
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
        return "MmMeta{" + "maClientId=" + maClientId + ", maR=" + maR + ", maSr=" + maSr + ", maLanguage=" + maLanguage + ", metaSession=" + metaSession + ", appMeta=" + appMeta + ", appStatic=" + appStatic + "}";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final MmMeta m = new MmMeta();

        public Builder setMaClientId(String value) {
            m.maClientId = value;
            return this;
        }

        public Builder setMaR(long value) {
            m.maR = value;
            return this;
        }

        public Builder setMaSr(String value) {
            m.maSr = value;
            return this;
        }

        public Builder setMaLanguage(String value) {
            m.maLanguage = value;
            return this;
        }

        public Builder setMetaSession(MetaSession value) {
            // Null is stored as is and makes toByteArray throw NullPointerException.
            m.metaSession = value;
            return this;
        }

        public Builder setMetaSession(MetaSession.Builder value) {
            // Builds the given builder at this moment; later setter calls on it are not seen here.
            m.metaSession = value.build();
            return this;
        }

        public Builder setAppMeta(AppMeta value) {
            m.appMeta = value;
            return this;
        }

        public Builder setAppMeta(AppMeta.Builder value) {
            m.appMeta = value.build();
            return this;
        }

        public Builder setAppStatic(AppStatic value) {
            m.appStatic = value;
            return this;
        }

        public Builder setAppStatic(AppStatic.Builder value) {
            m.appStatic = value.build();
            return this;
        }

        public MmMeta build() {
            // Copies fields by reference into a new message, so the builder can keep being used
            // without changing what it returned.
            MmMeta copy = new MmMeta();
            copy.maClientId = m.maClientId;
            copy.maR = m.maR;
            copy.maSr = m.maSr;
            copy.maLanguage = m.maLanguage;
            copy.metaSession = m.metaSession;
            copy.appMeta = m.appMeta;
            copy.appStatic = m.appStatic;
            return copy;
        }
    }
}
