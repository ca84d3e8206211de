/*
 * Holds an ordered list of MessageRequest messages and converts it to and from protobuf wire
 * bytes, each element stored as a length-delimited field 1. toByteArray delegates each element to
 * MessageRequest.toByteArray, and parseFrom hands each field 1 payload to
 * MessageRequest.parseFrom, so list order survives a round trip. Builder accepts element builders,
 * builds each one when it is added, and build() returns a new message with a copy of the collected
 * list.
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
 * Wire message ListMessageRequest of the SDK's collector protocol, written by hand in place of the generated
 * protobuf class. Fields are numbered in the order below and encoded with protobuf-javalite.
 */
public final class ListMessageRequest {
    /**
     * Never changed after a message is handed out, which keeps the shared DEFAULT an empty list.
     */
    private final List<MessageRequest> messageRequest = new ArrayList<>();

    private static final ListMessageRequest DEFAULT = new ListMessageRequest();

    public static ListMessageRequest getDefaultInstance() {
        return DEFAULT;
    }

    public List<MessageRequest> getMessageRequestList() {
        // Unmodifiable view; writes through it throw UnsupportedOperationException.
        return Collections.unmodifiableList(messageRequest);
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Example: a single element whose bytes are 5 long is written as 10 5 followed by
            // those 5 bytes.
            for (MessageRequest item : messageRequest) out.writeByteArray(1, item.toByteArray());
            // Pushes buffered output into the byte stream before it is read.
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            // Writing into a ByteArrayOutputStream still declares IOException, which is turned
            // into an unchecked exception here.
            throw new IllegalStateException(e);
        }
    }

    public static ListMessageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        ListMessageRequest m = new ListMessageRequest();
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            // A zero tag means the input is used up.
            while ((tag = in.readTag()) != 0) {
                switch (tag) {
                    case 10:
                        m.messageRequest.add(MessageRequest.parseFrom(in.readByteArray()));
                        break;
                    default:
                        // Fields other than tag 10 are read past and discarded.
                        in.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Passed on unchanged so it isn't wrapped a second time by the next catch.
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped so callers handle a single exception type.
            throw new InvalidProtocolBufferException(e);
        }
        return m;
    }

    @Override
    public String toString() {
        return "ListMessageRequest{" + "messageRequest=" + messageRequest + "}";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ListMessageRequest m = new ListMessageRequest();

        public Builder addMessageRequest(MessageRequest.Builder value) {
            // The builder argument is built now; changes made to it afterwards don't reach this
            // list.
            m.messageRequest.add(value.build());
            return this;
        }

        public Builder addMessageRequest(int index, MessageRequest.Builder value) {
            // Inserts at index and shifts later elements; an index outside 0 to the current size
            // throws IndexOutOfBoundsException.
            m.messageRequest.add(index, value.build());
            return this;
        }

        public ListMessageRequest build() {
            ListMessageRequest copy = new ListMessageRequest();
            // The list is copied, so the builder can keep adding without altering earlier results.
            copy.messageRequest.addAll(m.messageRequest);
            return copy;
        }
    }
}
