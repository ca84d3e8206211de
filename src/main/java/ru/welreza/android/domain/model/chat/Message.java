/*
 * Bean for one chat message whose only logic is isFromVisitor, which reads the numeric kind codes
 * from the class comment.
 */
package ru.welreza.android.domain.model.chat;

/**
 * One chat message. Status: 1 sent, 2 not sent, 3 sending. Kind: 1 operator's file, 2 operator,
 * 3 visitor's file, 4 visitor.
 */
public class Message {

    private String id;
    private long timestamp;
    /**
     * Defaults to 0, which is none of the listed status codes.
     */
    private int status;
    /**
     * Defaults to 0, which is none of the listed kinds, so isFromVisitor returns false until a
     * kind is set.
     */
    private int kind;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * True only for kinds 3 and 4. For example, kind 2 (operator) gives false, as do kind 1 and
     * any unlisted value.
     */
    public boolean isFromVisitor() {
        return kind == 3 || kind == 4;
    }
}
