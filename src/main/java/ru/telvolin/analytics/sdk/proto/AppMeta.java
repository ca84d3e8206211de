/*
 * Holds fifteen app fields and converts them to and from protobuf wire bytes. The Builder's
 * setters fill a private working instance, and build copies it into a fresh AppMeta, so the fields
 * of a built message never change afterwards. toByteArray writes only fields that differ from ""
 * or 0, in field-number order. parseFrom reads tags until the end, keeps the last value of a
 * repeated field and skips tags it does not know. A field set to its default and a field never set
 * therefore read back the same.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Wire message AppMeta of the SDK's collector protocol, written by hand in place of the generated
 * protobuf class. Fields are numbered in the order below and encoded with protobuf-javalite.
 */
public final class AppMeta {
    /**
     * The defaults "" and 0 are protobuf's own defaults for string and int. toByteArray leaves
     * fields at these values off the wire.
     */
    private String maFingerprintApp = "";
    private int maAttempt = 0;
    private String maInteractionType = "";
    private String maConnectionType = "";
    private String maAppCity = "";
    private String maCountryIso = "";
    private String maOperatorName = "";
    private String maDeviceIpv6 = "";
    private int maMcc = 0;
    private int maMnc = 0;
    private long maLaunchId = 0L;
    private int maMcCacheLimit = 0;
    private int maMaxMc = 0;
    private String maAuthState = "";
    private String maDeviceIpv4 = "";

    /**
     * The fields are private, and only parseFrom and the Builder write them, each on instances of
     * their own. DEFAULT therefore keeps every field empty or zero and can be shared.
     */
    private static final AppMeta DEFAULT = new AppMeta();

    public static AppMeta getDefaultInstance() {
        return DEFAULT;
    }

    public String getMaFingerprintApp() {
        return maFingerprintApp;
    }

    public int getMaAttempt() {
        return maAttempt;
    }

    public String getMaInteractionType() {
        return maInteractionType;
    }

    public String getMaConnectionType() {
        return maConnectionType;
    }

    public String getMaAppCity() {
        return maAppCity;
    }

    public String getMaCountryIso() {
        return maCountryIso;
    }

    public String getMaOperatorName() {
        return maOperatorName;
    }

    public String getMaDeviceIpv6() {
        return maDeviceIpv6;
    }

    public int getMaMcc() {
        return maMcc;
    }

    public int getMaMnc() {
        return maMnc;
    }

    public long getMaLaunchId() {
        return maLaunchId;
    }

    public int getMaMcCacheLimit() {
        return maMcCacheLimit;
    }

    public int getMaMaxMc() {
        return maMaxMc;
    }

    public String getMaAuthState() {
        return maAuthState;
    }

    public String getMaDeviceIpv4() {
        return maDeviceIpv4;
    }

    /**
     * Serializes straight into memory. The checked IOException is rethrown unchecked, so callers
     * need no throws clause.
     */
    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // isEmpty is called on every string field, so each string set through the Builder must
            // be non-null or this throws a NullPointerException.
            if (!maFingerprintApp.isEmpty()) out.writeString(1, maFingerprintApp);
            // int32 is written as a plain varint, so a negative value such as -1 takes ten bytes
            // while 1 takes one.
            if (maAttempt != 0) out.writeInt32(2, maAttempt);
            if (!maInteractionType.isEmpty()) out.writeString(3, maInteractionType);
            if (!maConnectionType.isEmpty()) out.writeString(4, maConnectionType);
            if (!maAppCity.isEmpty()) out.writeString(5, maAppCity);
            if (!maCountryIso.isEmpty()) out.writeString(6, maCountryIso);
            if (!maOperatorName.isEmpty()) out.writeString(7, maOperatorName);
            if (!maDeviceIpv6.isEmpty()) out.writeString(8, maDeviceIpv6);
            // The zero check means an mcc or mnc of 0 is indistinguishable from one never set.
            if (maMcc != 0) out.writeInt32(9, maMcc);
            if (maMnc != 0) out.writeInt32(10, maMnc);
            // The launch id is written as int64. Like the int fields, 0 is left out.
            if (maLaunchId != 0L) out.writeInt64(11, maLaunchId);
            if (maMcCacheLimit != 0) out.writeInt32(12, maMcCacheLimit);
            if (maMaxMc != 0) out.writeInt32(13, maMaxMc);
            if (!maAuthState.isEmpty()) out.writeString(14, maAuthState);
            if (!maDeviceIpv4.isEmpty()) out.writeString(15, maDeviceIpv4);
            // CodedOutputStream buffers its writes. Without flush, bytes could hold only part of
            // the message, or none of it.
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each tag read is the field number times 8 plus the wire type, where 0 is varint and 2 is
     * length-delimited. Any field missing from data keeps the default set by the constructor.
     */
    public static AppMeta parseFrom(byte[] data) throws InvalidProtocolBufferException {
        AppMeta m = new AppMeta();
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            // readTag returns 0 at the end of input, which ends the loop. An empty array therefore
            // parses to an all-default message.
            while ((tag = in.readTag()) != 0) {
                switch (tag) {
                    // 10 = 1×8+2: field 1, length-delimited string. If the field appears twice,
                    // the later value overwrites the earlier.
                    case 10:
                        m.maFingerprintApp = in.readString();
                        break;
                    // 16 = 2×8+0: field 2 as a varint. A field 2 sent with another wire type has a
                    // different tag and falls to default, so it is skipped.
                    case 16:
                        m.maAttempt = in.readInt32();
                        break;
                    case 26:
                        m.maInteractionType = in.readString();
                        break;
                    case 34:
                        m.maConnectionType = in.readString();
                        break;
                    case 42:
                        m.maAppCity = in.readString();
                        break;
                    case 50:
                        m.maCountryIso = in.readString();
                        break;
                    case 58:
                        m.maOperatorName = in.readString();
                        break;
                    case 66:
                        m.maDeviceIpv6 = in.readString();
                        break;
                    // 72 = 9×8+0 for mcc, and 80 below is 10×8+0 for mnc.
                    case 72:
                        m.maMcc = in.readInt32();
                        break;
                    case 80:
                        m.maMnc = in.readInt32();
                        break;
                    // 88 = 11×8+0: the launch id is a varint read as int64, so values beyond the
                    // int range survive.
                    case 88:
                        m.maLaunchId = in.readInt64();
                        break;
                    case 96:
                        m.maMcCacheLimit = in.readInt32();
                        break;
                    case 104:
                        m.maMaxMc = in.readInt32();
                        break;
                    // 114 = 14×8+2 and 122 = 15×8+2. Both stay below 128, so every tag of this
                    // message fits in one varint byte.
                    case 114:
                        m.maAuthState = in.readString();
                        break;
                    case 122:
                        m.maDeviceIpv4 = in.readString();
                        break;
                    // skipField consumes the unknown field's bytes according to the wire type in
                    // the tag, so fields this class does not model do not break the parse.
                    default:
                        in.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // InvalidProtocolBufferException is itself an IOException. It is caught first so it is
            // rethrown unchanged instead of being wrapped a second time below.
            throw e;
        } catch (IOException e) {
            // Any other read failure is wrapped, so callers only have to handle
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e);
        }
        return m;
    }

    @Override
    public String toString() {
        // Prints every field, including ones at their default.
        return "AppMeta{" + "maFingerprintApp=" + maFingerprintApp + ", maAttempt=" + maAttempt + ", maInteractionType=" + maInteractionType + ", maConnectionType=" + maConnectionType + ", maAppCity=" + maAppCity + ", maCountryIso=" + maCountryIso + ", maOperatorName=" + maOperatorName + ", maDeviceIpv6=" + maDeviceIpv6 + ", maMcc=" + maMcc + ", maMnc=" + maMnc + ", maLaunchId=" + maLaunchId + ", maMcCacheLimit=" + maMcCacheLimit + ", maMaxMc=" + maMaxMc + ", maAuthState=" + maAuthState + ", maDeviceIpv4=" + maDeviceIpv4 + "}";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The setters change only this private instance and return the builder, so calls can be
     * chained. Nothing is shared with a built message until build copies it.
     */
    public static final class Builder {
        private final AppMeta m = new AppMeta();

        public Builder setMaFingerprintApp(String value) {
            m.maFingerprintApp = value;
            return this;
        }

        public Builder setMaAttempt(int value) {
            m.maAttempt = value;
            return this;
        }

        public Builder setMaInteractionType(String value) {
            m.maInteractionType = value;
            return this;
        }

        public Builder setMaConnectionType(String value) {
            m.maConnectionType = value;
            return this;
        }

        public Builder setMaAppCity(String value) {
            m.maAppCity = value;
            return this;
        }

        public Builder setMaCountryIso(String value) {
            m.maCountryIso = value;
            return this;
        }

        public Builder setMaOperatorName(String value) {
            m.maOperatorName = value;
            return this;
        }

        public Builder setMaDeviceIpv6(String value) {
            m.maDeviceIpv6 = value;
            return this;
        }

        public Builder setMaMcc(int value) {
            m.maMcc = value;
            return this;
        }

        public Builder setMaMnc(int value) {
            m.maMnc = value;
            return this;
        }

        public Builder setMaLaunchId(long value) {
            m.maLaunchId = value;
            return this;
        }

        public Builder setMaMcCacheLimit(int value) {
            m.maMcCacheLimit = value;
            return this;
        }

        public Builder setMaMaxMc(int value) {
            m.maMaxMc = value;
            return this;
        }

        public Builder setMaAuthState(String value) {
            m.maAuthState = value;
            return this;
        }

        public Builder setMaDeviceIpv4(String value) {
            m.maDeviceIpv4 = value;
            return this;
        }

        /**
         * Returns a new instance on each call. Changing the builder after build therefore does not
         * alter messages already built.
         */
        public AppMeta build() {
            AppMeta copy = new AppMeta();
            copy.maFingerprintApp = m.maFingerprintApp;
            copy.maAttempt = m.maAttempt;
            copy.maInteractionType = m.maInteractionType;
            copy.maConnectionType = m.maConnectionType;
            copy.maAppCity = m.maAppCity;
            copy.maCountryIso = m.maCountryIso;
            copy.maOperatorName = m.maOperatorName;
            copy.maDeviceIpv6 = m.maDeviceIpv6;
            copy.maMcc = m.maMcc;
            copy.maMnc = m.maMnc;
            copy.maLaunchId = m.maLaunchId;
            copy.maMcCacheLimit = m.maMcCacheLimit;
            copy.maMaxMc = m.maMaxMc;
            copy.maAuthState = m.maAuthState;
            copy.maDeviceIpv4 = m.maDeviceIpv4;
            return copy;
        }
    }
}
