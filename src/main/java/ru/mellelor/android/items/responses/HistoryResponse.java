/*
 * Gson model of a history reply: the changed chats and messages, a lastChangeTs marker and the
 * inherited error.
 */
package ru.mellelor.android.items.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMMessage;

public final class HistoryResponse extends ErrorResponse {

    @SerializedName("lastChangeTs")
    private String lastChangeTs;
    @SerializedName("chats")
    private List<WMChat> chats;
    @SerializedName("messages")
    private List<WMMessage> messages;

    /**
     * MergeHelper.merge walks this list first, then the messages list.
     */
    public List<WMChat> getChats() {
        return chats;
    }

    public String getLastChangeTs() {
        return lastChangeTs;
    }

    public List<WMMessage> getMessages() {
        return messages;
    }
}
