/*
 * Holds eighteen app and device string fields and converts them to and from protobuf wire bytes.
 * Builder setters fill a private working instance, and build copies it into a fresh AppStatic, so
 * a built message's fields stay fixed. toByteArray writes only non-empty strings, in field-number
 * order. parseFrom matches tags back to fields, lets the last value of a repeated field win and
 * skips any tag it does not recognise. Since every field is a string, an empty value and an absent
 * field parse to the same "".
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Wire message AppStatic of the SDK's collector protocol, written by hand in place of the generated
 * protobuf class. Fields are numbered in the order below and encoded with protobuf-javalite.
 */
public final class AppStatic {
    /**
     * Every field starts as "", protobuf's default for strings. toByteArray omits fields still at
     * "", so they take no space on the wire.
     */
    private String maIfa = "";
    private String maGaid = "";
    private String maOaid = "";
    private String maWaid = "";
    private String maIdfv = "";
    private String maFingerprintTests = "";
    private String maDeviceManufacturer = "";
    private String maDeviceModel = "";
    private String maOsName = "";
    private String maOsVersion = "";
    private String maApplicationId = "";
    private String maAppPackageName = "";
    private String maAppVersionName = "";
    private String maAppInstallationId = "";
    private String maAppBuildNumber = "";
    private String maClientVersion = "";
    private String maDeviceFirmware = "";
    private String maBrand = "";

    /**
     * Only parseFrom and the Builder write fields, each on instances they create. This shared
     * instance therefore keeps every field empty.
     */
    private static final AppStatic DEFAULT = new AppStatic();

    public static AppStatic getDefaultInstance() {
        return DEFAULT;
    }

    public String getMaIfa() {
        return maIfa;
    }

    public String getMaGaid() {
        return maGaid;
    }

    public String getMaOaid() {
        return maOaid;
    }

    public String getMaWaid() {
        return maWaid;
    }

    public String getMaIdfv() {
        return maIdfv;
    }

    public String getMaFingerprintTests() {
        return maFingerprintTests;
    }

    public String getMaDeviceManufacturer() {
        return maDeviceManufacturer;
    }

    public String getMaDeviceModel() {
        return maDeviceModel;
    }

    public String getMaOsName() {
        return maOsName;
    }

    public String getMaOsVersion() {
        return maOsVersion;
    }

    public String getMaApplicationId() {
        return maApplicationId;
    }

    public String getMaAppPackageName() {
        return maAppPackageName;
    }

    public String getMaAppVersionName() {
        return maAppVersionName;
    }

    public String getMaAppInstallationId() {
        return maAppInstallationId;
    }

    public String getMaAppBuildNumber() {
        return maAppBuildNumber;
    }

    public String getMaClientVersion() {
        return maClientVersion;
    }

    public String getMaDeviceFirmware() {
        return maDeviceFirmware;
    }

    public String getMaBrand() {
        return maBrand;
    }

    /**
     * Writes the message into memory. A checked IOException from the stream is turned into an
     * unchecked IllegalStateException, so callers need not declare it.
     */
    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Each check calls isEmpty, so every string passed to the Builder must be non-null or
            // serialization throws a NullPointerException.
            if (!maIfa.isEmpty()) out.writeString(1, maIfa);
            if (!maGaid.isEmpty()) out.writeString(2, maGaid);
            if (!maOaid.isEmpty()) out.writeString(3, maOaid);
            if (!maWaid.isEmpty()) out.writeString(4, maWaid);
            if (!maIdfv.isEmpty()) out.writeString(5, maIdfv);
            // All fields here are length-delimited strings, so each one costs its tag, a varint
            // length and the UTF-8 bytes.
            if (!maFingerprintTests.isEmpty()) out.writeString(6, maFingerprintTests);
            if (!maDeviceManufacturer.isEmpty()) out.writeString(7, maDeviceManufacturer);
            if (!maDeviceModel.isEmpty()) out.writeString(8, maDeviceModel);
            if (!maOsName.isEmpty()) out.writeString(9, maOsName);
            if (!maOsVersion.isEmpty()) out.writeString(10, maOsVersion);
            if (!maApplicationId.isEmpty()) out.writeString(11, maApplicationId);
            if (!maAppPackageName.isEmpty()) out.writeString(12, maAppPackageName);
            if (!maAppVersionName.isEmpty()) out.writeString(13, maAppVersionName);
            if (!maAppInstallationId.isEmpty()) out.writeString(14, maAppInstallationId);
            if (!maAppBuildNumber.isEmpty()) out.writeString(15, maAppBuildNumber);
            // From field 16 on, the tag number 16×8+2 = 130 exceeds 127, so its varint takes two
            // bytes instead of one.
            if (!maClientVersion.isEmpty()) out.writeString(16, maClientVersion);
            if (!maDeviceFirmware.isEmpty()) out.writeString(17, maDeviceFirmware);
            if (!maBrand.isEmpty()) out.writeString(18, maBrand);
            // Without flush, bytes written into CodedOutputStream's buffer would not yet be in the
            // output array.
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a fresh message and overwrites only the fields whose tags appear in data. Any other
     * field keeps the "" default from the constructor.
     */
    public static AppStatic parseFrom(byte[] data) throws InvalidProtocolBufferException {
        AppStatic m = new AppStatic();
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            // readTag gives 0 once data is exhausted. An empty array therefore yields a message
            // with every field "".
            while ((tag = in.readTag()) != 0) {
                switch (tag) {
                    // Every tag here has the form field×8+2, the string wire type: 10 for field 1,
                    // 18 for field 2, and so on.
                    case 10:
                        m.maIfa = in.readString();
                        break;
                    // 18 = 2×8+2. A field 2 sent as a varint would carry tag 16, which no case
                    // matches, so it is skipped rather than read.
                    case 18:
                        m.maGaid = in.readString();
                        break;
                    case 26:
                        m.maOaid = in.readString();
                        break;
                    case 34:
                        m.maWaid = in.readString();
                        break;
                    case 42:
                        m.maIdfv = in.readString();
                        break;
                    case 50:
                        m.maFingerprintTests = in.readString();
                        break;
                    case 58:
                        m.maDeviceManufacturer = in.readString();
                        break;
                    case 66:
                        m.maDeviceModel = in.readString();
                        break;
                    // 74 = 9×8+2 for the OS name, and 82 = 10×8+2 for the OS version below.
                    case 74:
                        m.maOsName = in.readString();
                        break;
                    case 82:
                        m.maOsVersion = in.readString();
                        break;
                    case 90:
                        m.maApplicationId = in.readString();
                        break;
                    case 98:
                        m.maAppPackageName = in.readString();
                        break;
                    case 106:
                        m.maAppVersionName = in.readString();
                        break;
                    case 114:
                        m.maAppInstallationId = in.readString();
                        break;
                    // 122 = 15×8+2 is the last tag that fits in one varint byte.
                    case 122:
                        m.maAppBuildNumber = in.readString();
                        break;
                    // 130 = 16×8+2. readTag returns the decoded number, so the two-byte tag still
                    // matches this case.
                    case 130:
                        m.maClientVersion = in.readString();
                        break;
                    case 138:
                        m.maDeviceFirmware = in.readString();
                        break;
                    // 146 = 18×8+2, the highest field number of this message.
                    case 146:
                        m.maBrand = in.readString();
                        break;
                    // skipField uses the wire type in the tag to consume the unknown field's
                    // bytes. Fields this class does not hold do not stop the parse.
                    default:
                        in.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // InvalidProtocolBufferException extends IOException. It is caught first so it passes
            // through unchanged instead of being wrapped by the branch below.
            throw e;
        } catch (IOException e) {
            // Other read failures are wrapped, so callers only ever see
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e);
        }
        return m;
    }

    @Override
    public String toString() {
        // Lists all eighteen fields, including ones still empty.
        return "AppStatic{" + "maIfa=" + maIfa + ", maGaid=" + maGaid + ", maOaid=" + maOaid + ", maWaid=" + maWaid + ", maIdfv=" + maIdfv + ", maFingerprintTests=" + maFingerprintTests + ", maDeviceManufacturer=" + maDeviceManufacturer + ", maDeviceModel=" + maDeviceModel + ", maOsName=" + maOsName + ", maOsVersion=" + maOsVersion + ", maApplicationId=" + maApplicationId + ", maAppPackageName=" + maAppPackageName + ", maAppVersionName=" + maAppVersionName + ", maAppInstallationId=" + maAppInstallationId + ", maAppBuildNumber=" + maAppBuildNumber + ", maClientVersion=" + maClientVersion + ", maDeviceFirmware=" + maDeviceFirmware + ", maBrand=" + maBrand + "}";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The setters change only this private instance and return the builder for chaining. No built
     * message shares it.
     */
    public static final class Builder {
        private final AppStatic m = new AppStatic();

        /**
         * The value is stored as given, with no null check. A null passed here only fails later,
         * inside toByteArray.
         */
        public Builder setMaIfa(String value) {
            m.maIfa = value;
            return this;
        }

        public Builder setMaGaid(String value) {
            m.maGaid = value;
            return this;
        }

        public Builder setMaOaid(String value) {
            m.maOaid = value;
            return this;
        }

        public Builder setMaWaid(String value) {
            m.maWaid = value;
            return this;
        }

        public Builder setMaIdfv(String value) {
            m.maIdfv = value;
            return this;
        }

        public Builder setMaFingerprintTests(String value) {
            m.maFingerprintTests = value;
            return this;
        }

        public Builder setMaDeviceManufacturer(String value) {
            m.maDeviceManufacturer = value;
            return this;
        }

        public Builder setMaDeviceModel(String value) {
            m.maDeviceModel = value;
            return this;
        }

        public Builder setMaOsName(String value) {
            m.maOsName = value;
            return this;
        }

        public Builder setMaOsVersion(String value) {
            m.maOsVersion = value;
            return this;
        }

        public Builder setMaApplicationId(String value) {
            m.maApplicationId = value;
            return this;
        }

        public Builder setMaAppPackageName(String value) {
            m.maAppPackageName = value;
            return this;
        }

        public Builder setMaAppVersionName(String value) {
            m.maAppVersionName = value;
            return this;
        }

        public Builder setMaAppInstallationId(String value) {
            m.maAppInstallationId = value;
            return this;
        }

        public Builder setMaAppBuildNumber(String value) {
            m.maAppBuildNumber = value;
            return this;
        }

        public Builder setMaClientVersion(String value) {
            m.maClientVersion = value;
            return this;
        }

        public Builder setMaDeviceFirmware(String value) {
            m.maDeviceFirmware = value;
            return this;
        }

        public Builder setMaBrand(String value) {
            m.maBrand = value;
            return this;
        }

        /**
         * Copies every field into a new instance on each call. Later setter calls on this builder
         * therefore do not reach messages already built.
         */
        public AppStatic build() {
            AppStatic copy = new AppStatic();
            copy.maIfa = m.maIfa;
            copy.maGaid = m.maGaid;
            copy.maOaid = m.maOaid;
            copy.maWaid = m.maWaid;
            copy.maIdfv = m.maIdfv;
            copy.maFingerprintTests = m.maFingerprintTests;
            copy.maDeviceManufacturer = m.maDeviceManufacturer;
            copy.maDeviceModel = m.maDeviceModel;
            copy.maOsName = m.maOsName;
            copy.maOsVersion = m.maOsVersion;
            copy.maApplicationId = m.maApplicationId;
            copy.maAppPackageName = m.maAppPackageName;
            copy.maAppVersionName = m.maAppVersionName;
            copy.maAppInstallationId = m.maAppInstallationId;
            copy.maAppBuildNumber = m.maAppBuildNumber;
            copy.maClientVersion = m.maClientVersion;
            copy.maDeviceFirmware = m.maDeviceFirmware;
            copy.maBrand = m.maBrand;
            return copy;
        }
    }
}
