/*
 * Gives read access to one snapshot of a visit session as Gson maps it from the server's JSON: the
 * session and page ids, the visitor, the state, the online status and the current chat. It has no
 * setters, so its values come only from deserialization.
 */
package ru.mellelor.android.items.delta;

import com.google.gson.annotations.SerializedName;

import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMVisitor;

/**
 * The whole state of a visit session as the chat server sends it after login or on a full update.
 */
public final class DeltaFullUpdate {

    @SerializedName("visitSessionId")
    private String visitSessionId;
    @SerializedName("pageId")
    private String pageId;
    @SerializedName("visitor")
    private WMVisitor visitor;
    @SerializedName("state")
    private String state;
    @SerializedName("onlineStatus")
    private String onlineStatus;
    @SerializedName("chat")
    private WMChat chat;

    public String getVisitSessionId() {
        return visitSessionId;
    }

    public String getPageId() {
        return pageId;
    }

    public WMVisitor getVisitor() {
        return visitor;
    }

    public String getState() {
        return state;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    /**
     * False when the snapshot carries no chat; in that case getChat returns null.
     */
    public boolean hasChat() {
        return chat != null;
    }

    public WMChat getChat() {
        return chat;
    }
}
