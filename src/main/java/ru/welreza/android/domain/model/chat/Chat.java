/*
 * Plain getter and setter bean for a chat: no method checks or derives anything, so each value is
 * exactly what the last setter stored. Fields never set keep Java defaults: null id, subject and
 * messages, zero timestamps and false for closed.
 */
package ru.welreza.android.domain.model.chat;

import java.util.List;

/**
 * A support chat with its messages, as the chat API and cache hand it on.
 */
public class Chat {

    private String id;
    private String subject;
    private long timestamp;
    /**
     * Nothing in this class ties it to timestamp or to the messages; both are set separately.
     */
    private long unreadTimestamp;
    /**
     * getMessages returns this list itself, not a copy, so changes made through it show up in the
     * chat.
     */
    private List<Message> messages;
    /**
     * Stays false until setClosed(true) is called.
     */
    private boolean closed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getUnreadTimestamp() {
        return unreadTimestamp;
    }

    public void setUnreadTimestamp(long unreadTimestamp) {
        this.unreadTimestamp = unreadTimestamp;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
