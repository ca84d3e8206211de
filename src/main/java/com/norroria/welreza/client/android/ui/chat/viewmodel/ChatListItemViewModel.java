/*
 * Holds the display data for one chat row: chat id, title, the last message's formatted date and
 * text, a timestamp and a bold flag. It is Parcelable, so it can be written to and restored from a
 * Parcel. writeToParcel and CREATOR hand the field order to ChatListItemViewModelParcelablePlease,
 * which reads and writes the fields directly, so they stay package-private.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * View model for a chat list item.
 */
@ParcelablePlease
public class ChatListItemViewModel implements Parcelable {
    /**
     * String fields start as empty strings, so a new instance holds no null string until a setter
     * or the parcel reader stores another value.
     */
    @NonNull
    String mChatId = "";

    @NonNull
    String mTitle = "";

    @NonNull
    String mLastMessageDate = "";

    @NonNull
    String mLastMessage = "";

    long mTimestamp;

    /**
     * ChatListItemViewModelMapper sets this from the chat's unread timestamp and clears it when
     * the visitor sent the latest message.
     */
    boolean mBoldText;

    /**
     * Returns 0 because the parcel holds only strings and primitives, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ChatListItemViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * createFromParcel builds an empty instance, then has the reader overwrite each field in the
     * order writeToParcel wrote them.
     */
    public static final Creator<ChatListItemViewModel> CREATOR = new Creator<ChatListItemViewModel>() {
        public ChatListItemViewModel createFromParcel(Parcel source) {
            ChatListItemViewModel target = new ChatListItemViewModel();
            ChatListItemViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        // newArray returns an array of nulls of the requested size, as the Creator contract
        // expects.
        public ChatListItemViewModel[] newArray(int size) {
            return new ChatListItemViewModel[size];
        }
    };

    @NonNull
    public String getChatId() {
        return mChatId;
    }

    public void setChatId(@NonNull String chatId) {
        mChatId = chatId;
    }

    @NonNull
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@NonNull String title) {
        mTitle = title;
    }

    @NonNull
    public String getLastMessageDate() {
        return mLastMessageDate;
    }

    public void setLastMessageDate(@NonNull String lastMessageDate) {
        mLastMessageDate = lastMessageDate;
    }

    @NonNull
    public String getLastMessage() {
        return mLastMessage;
    }

    public void setLastMessage(@NonNull String lastMessage) {
        mLastMessage = lastMessage;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public void setBoldText(boolean boldText) {
        mBoldText = boldText;
    }

    public boolean isBoldText() {
        return mBoldText;
    }
}
