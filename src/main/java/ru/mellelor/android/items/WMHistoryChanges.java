/*
 * Holds one batch of chat history changes: new chats, modified chats and messages. Each list
 * starts empty, and the getters return the stored lists themselves.
 */
package ru.mellelor.android.items;

import java.util.ArrayList;
import java.util.List;

public final class WMHistoryChanges {


    private List<WMChat> mNewChats = new ArrayList<>();
    private List<WMChat> mModChats = new ArrayList<>();
    private List<WMMessage> mMessages = new ArrayList<>();

    public List<WMMessage> getMessages() {
        return mMessages;
    }

    public List<WMChat> getModifiedChats() {
        return mModChats;
    }

    public List<WMChat> getNewChats() {
        return mNewChats;
    }

    /**
     * Appends to the existing list instead of replacing it, unlike the chat setters, so repeated
     * calls add up; a null argument makes addAll throw.
     */
    public void setMessages(List<WMMessage> mMessages) {
        this.mMessages.addAll(mMessages);
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getModifiedChats.
     */
    public void setModChats(List<WMChat> list) {
        this.mModChats = list;
    }

    public void setNewChats(List<WMChat> list) {
        this.mNewChats = list;
    }
}
