/*
 * Pairs one MmMeta with one MmEvent and converts them to and from protobuf wire bytes as fields 1
 * and 2, each field holding the nested message's own bytes. Both fields start as their type's
 * shared default instance, and toByteArray leaves a field out only while it is still that exact
 * instance. Builder sets either field from a built message or from a builder, and build() copies
 * the two references into a new message.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Wire message MessageRequest of the SDK's collector protocol, written by hand in place of the generated
 * protobuf class. Fields are numbered in the order below and encoded with protobuf-javalite.
 */
public final class MessageRequest {
    /**
     * Starts as the shared default, which toByteArray compares by identity to decide whether to
     * write field 1.
     */
    private MmMeta mmMeta = MmMeta.getDefaultInstance();
    private MmEvent mmEvent = MmEvent.getDefaultInstance();

    private static final MessageRequest DEFAULT = new MessageRequest();

    public static MessageRequest getDefaultInstance() {
        return DEFAULT;
    }

    public MmMeta getMmMeta() {
        return mmMeta;
    }

    public MmEvent getMmEvent() {
        return mmEvent;
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Identity comparison: an MmMeta built empty by a builder is a different object, so it
            // is still written, as tag 10 and length 0.
            if (mmMeta != MmMeta.getDefaultInstance()) out.writeByteArray(1, mmMeta.toByteArray());
            if (mmEvent != MmEvent.getDefaultInstance()) out.writeByteArray(2, mmEvent.toByteArray());
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MessageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        MessageRequest m = new MessageRequest();
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                switch (tag) {
                    case 10:
                        // A repeated field 1 replaces the earlier value instead of merging with
                        // it.
                        m.mmMeta = MmMeta.parseFrom(in.readByteArray());
                        break;
                    case 18:
                        m.mmEvent = MmEvent.parseFrom(in.readByteArray());
                        break;
                    default:
                        in.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped so callers deal with a single exception type.
            throw new InvalidProtocolBufferException(e);
        }
        return m;
    }

    @Override
    public String toString() {
        return "MessageRequest{" + "mmMeta=" + mmMeta + ", mmEvent=" + mmEvent + "}";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final MessageRequest m = new MessageRequest();

        public Builder setMmMeta(MmMeta value) {
            // A null value is stored; toByteArray then passes the default check and throws
            // NullPointerException.
            m.mmMeta = value;
            return this;
        }

        public Builder setMmMeta(MmMeta.Builder value) {
            // Calls build() on the given builder now, so later changes to that builder don't reach
            // this message.
            m.mmMeta = value.build();
            return this;
        }

        public Builder setMmEvent(MmEvent value) {
            m.mmEvent = value;
            return this;
        }

        public Builder setMmEvent(MmEvent.Builder value) {
            m.mmEvent = value.build();
            return this;
        }

        public MessageRequest build() {
            MessageRequest copy = new MessageRequest();
            // Only references are copied, so the builder and the message it built share the same
            // MmMeta and MmEvent objects.
            copy.mmMeta = m.mmMeta;
            copy.mmEvent = m.mmEvent;
            return copy;
        }
    }
}
