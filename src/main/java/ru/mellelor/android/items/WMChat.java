package ru.mellelor.android.items;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A visitor's chat with the operators: its messages in order, whether the visitor has read them, and whether the
 * chat itself has reached the server.
 */
public class WMChat {

    public enum WMChatStatus {
        Sent, NotSent, Deleted
    }

    @SerializedName("id")
    private String id;

    @SerializedName("clientSideId")
    private String clientSideId;

    @SerializedName("subject")
    private String subject;

    @SerializedName("readByVisitor")
    private Boolean readByVisitor;

    @SerializedName("unreadByVisitorSinceTs")
    private double unreadByVisitorSinceTs;

    @SerializedName("messages")
    private List<WMMessage> messages = new ArrayList<>();

    private WMChatStatus status;

    @SerializedName("operator")
    private WMOperator operator;

    @SerializedName("state")
    private String state;

    private boolean operatorTyping;

    /**
     * A chat opened on this device that the server doesn't hold yet (the session's local chat): an id of its own,
     * which the session sends as local-chat-id and the server gives back as clientSideId, and NotSent. Chats read
     * from the server's JSON get its id, and the session marks them Sent as it takes them in.
     */
    public WMChat() {
        id = UUID.randomUUID().toString();
        status = WMChatStatus.NotSent;
    }

    public String getId() {
        return id;
    }

    public String getClientSideId() {
        return clientSideId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Boolean isReadByVisitor() {
        return readByVisitor;
    }

    public void setReadByVisitor(boolean readByVisitor) {
        this.readByVisitor = readByVisitor;
    }

    public double getUnreadByVisitorSinceTs() {
        return unreadByVisitorSinceTs;
    }

    public void setUnreadByVisitorSinceTs(double unreadByVisitorSinceTs) {
        this.unreadByVisitorSinceTs = unreadByVisitorSinceTs;
    }

    /** A JSON list that was null reads as empty. */
    public List<WMMessage> getMessages() {
        if (messages == null) messages = new ArrayList<>();
        return messages;
    }

    public void addMessage(WMMessage message) {
        getMessages().add(message);
    }

    public void removeMessage(WMMessage message) {
        getMessages().remove(message);
    }

    /** The index of the message with the same client-side id (the server's copy carries the one it was sent with), or -1. */
    public int getMessagePosition(WMMessage message) {
        List<WMMessage> list = getMessages();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClientSideId() != null && list.get(i).getClientSideId().equals(message.getClientSideId())) return i;
        }
        return -1;
    }

    public void setMessage(int position, WMMessage message) {
        getMessages().set(position, message);
    }

    public WMChatStatus getStatus() {
        return status == null ? WMChatStatus.Sent : status;
    }

    public void setStatus(WMChatStatus status) {
        this.status = status;
    }

    public void setOperator(WMOperator operator) {
        this.operator = operator;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setOperatorTyping(boolean operatorTyping) {
        this.operatorTyping = operatorTyping;
    }
}
