/*
 * Describes one event as seven strings and three MapField sub-messages and converts it to and from
 * protobuf wire bytes as fields 1 to 10 in declaration order. toByteArray writes strings only when
 * non-empty and sub-messages only when they are not the shared MapField default instance, and
 * parseFrom reverses this, delegating sub-message bytes to MapField.parseFrom. MessageRequest
 * embeds one of these as its field 2. Builder accepts each map either as a MapField or as a
 * builder built on the spot, and build() copies all values into a fresh message.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Wire message MmEvent of the SDK's collector protocol, written by hand in place of the generated
 * protobuf class. Fields are numbered in the order below and encoded with protobuf-javalite.
 */
public final class MmEvent {
    /**
     * Every string field defaults to empty, which is also how toByteArray tells an unset string
     * from a set one.
     */
    private String maTimestamp = "";
    private String maEvent = "";
    private String maEventType = "";
    private String maTitle = "";
    private String maCrossLink = "";
    private String stackTrace = "";
    private String maCrashCause = "";
    /**
     * The three map fields share MapField's single default instance until set, and the identity
     * check in toByteArray relies on that.
     */
    private MapField contentObject = MapField.getDefaultInstance();
    private MapField maEcosystemObject = MapField.getDefaultInstance();
    private MapField maEventData = MapField.getDefaultInstance();

    /**
     * Built with every field at its default; MessageRequest compares against it to decide whether
     * to write its field 2.
     */
    private static final MmEvent DEFAULT = new MmEvent();

    public static MmEvent getDefaultInstance() {
        return DEFAULT;
    }

    public String getMaTimestamp() {
        return maTimestamp;
    }

    public String getMaEvent() {
        return maEvent;
    }

    public String getMaEventType() {
        return maEventType;
    }

    public String getMaTitle() {
        return maTitle;
    }

    public String getMaCrossLink() {
        return maCrossLink;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getMaCrashCause() {
        return maCrashCause;
    }

    public MapField getContentObject() {
        return contentObject;
    }

    public MapField getMaEcosystemObject() {
        return maEcosystemObject;
    }

    public MapField getMaEventData() {
        return maEventData;
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Strings are written UTF-8 encoded after a varint byte length, so a two-character
            // ASCII value costs four bytes including its tag.
            if (!maTimestamp.isEmpty()) out.writeString(1, maTimestamp);
            if (!maEvent.isEmpty()) out.writeString(2, maEvent);
            if (!maEventType.isEmpty()) out.writeString(3, maEventType);
            if (!maTitle.isEmpty()) out.writeString(4, maTitle);
            if (!maCrossLink.isEmpty()) out.writeString(5, maCrossLink);
            if (!stackTrace.isEmpty()) out.writeString(6, stackTrace);
            if (!maCrashCause.isEmpty()) out.writeString(7, maCrashCause);
            // Compared by identity, not content: a MapField built with no entries is still written
            // as tag 66 and length 0, while the default one is left out.
            if (contentObject != MapField.getDefaultInstance()) out.writeByteArray(8, contentObject.toByteArray());
            if (maEcosystemObject != MapField.getDefaultInstance()) out.writeByteArray(9, maEcosystemObject.toByteArray());
            if (maEventData != MapField.getDefaultInstance()) out.writeByteArray(10, maEventData.toByteArray());
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MmEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        MmEvent m = new MmEvent();
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                // Every field here is length-delimited, so each tag is the field number times 8
                // plus 2: 10 for field 1 up to 82 for field 10.
                switch (tag) {
                    case 10:
                        m.maTimestamp = in.readString();
                        break;
                    case 18:
                        m.maEvent = in.readString();
                        break;
                    case 26:
                        m.maEventType = in.readString();
                        break;
                    case 34:
                        m.maTitle = in.readString();
                        break;
                    case 42:
                        m.maCrossLink = in.readString();
                        break;
                    case 50:
                        m.stackTrace = in.readString();
                        break;
                    case 58:
                        m.maCrashCause = in.readString();
                        break;
                    case 66:
                        // The nested bytes are read out first and parsed as a separate MapField,
                        // so a malformed map makes the whole parse fail with
                        // InvalidProtocolBufferException.
                        m.contentObject = MapField.parseFrom(in.readByteArray());
                        break;
                    case 74:
                        m.maEcosystemObject = MapField.parseFrom(in.readByteArray());
                        break;
                    case 82:
                        m.maEventData = MapField.parseFrom(in.readByteArray());
                        break;
                    default:
                        // Unknown tags, including fields above 10, are skipped and lost on
                        // re-encoding.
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
        // Nested maps print through MapField.toString, and stackTrace appears in full, so the
        // result can be long.
        return "MmEvent{" + "maTimestamp=" + maTimestamp + ", maEvent=" + maEvent + ", maEventType=" + maEventType + ", maTitle=" + maTitle + ", maCrossLink=" + maCrossLink + ", stackTrace=" + stackTrace + ", maCrashCause=" + maCrashCause + ", contentObject=" + contentObject + ", maEcosystemObject=" + maEcosystemObject + ", maEventData=" + maEventData + "}";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final MmEvent m = new MmEvent();

        public Builder setMaTimestamp(String value) {
            m.maTimestamp = value;
            return this;
        }

        public Builder setMaEvent(String value) {
            m.maEvent = value;
            return this;
        }

        public Builder setMaEventType(String value) {
            m.maEventType = value;
            return this;
        }

        public Builder setMaTitle(String value) {
            m.maTitle = value;
            return this;
        }

        public Builder setMaCrossLink(String value) {
            m.maCrossLink = value;
            return this;
        }

        public Builder setStackTrace(String value) {
            m.stackTrace = value;
            return this;
        }

        public Builder setMaCrashCause(String value) {
            m.maCrashCause = value;
            return this;
        }

        /**
         * A null is accepted here and later makes toByteArray throw NullPointerException.
         */
        public Builder setContentObject(MapField value) {
            m.contentObject = value;
            return this;
        }

        /**
         * The builder is built immediately; entries put into it afterwards don't reach this event.
         */
        public Builder setContentObject(MapField.Builder value) {
            m.contentObject = value.build();
            return this;
        }

        public Builder setMaEcosystemObject(MapField value) {
            m.maEcosystemObject = value;
            return this;
        }

        public Builder setMaEcosystemObject(MapField.Builder value) {
            m.maEcosystemObject = value.build();
            return this;
        }

        public Builder setMaEventData(MapField value) {
            m.maEventData = value;
            return this;
        }

        public Builder setMaEventData(MapField.Builder value) {
            m.maEventData = value.build();
            return this;
        }

        /**
         * Copies references, so the MapField objects are shared between the builder and every
         * MmEvent it built.
         */
        public MmEvent build() {
            MmEvent copy = new MmEvent();
            copy.maTimestamp = m.maTimestamp;
            copy.maEvent = m.maEvent;
            copy.maEventType = m.maEventType;
            copy.maTitle = m.maTitle;
            copy.maCrossLink = m.maCrossLink;
            copy.stackTrace = m.stackTrace;
            copy.maCrashCause = m.maCrashCause;
            copy.contentObject = m.contentObject;
            copy.maEcosystemObject = m.maEcosystemObject;
            copy.maEventData = m.maEventData;
            return copy;
        }
    }
}
