/*
 * Gives a list of ChatListItemViewModel rows its own Parcelable type, so the whole list can be
 * written and restored as one object. writeToParcel writes the list with writeTypedList, and
 * CREATOR reads it back with readTypedList using the item CREATOR.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChatListItemViewModels extends ArrayList<ChatListItemViewModel> implements Parcelable,
        List<ChatListItemViewModel> {

    public static final Creator<ChatListItemViewModels> CREATOR = new Creator<ChatListItemViewModels>() {
        public ChatListItemViewModels createFromParcel(Parcel source) {
            ChatListItemViewModels chatListItemViewModels = new ChatListItemViewModels();
            // readTypedList fills the new empty list with items built by
            // ChatListItemViewModel.CREATOR, matching the writeTypedList call in writeToParcel.
            source.readTypedList(chatListItemViewModels, ChatListItemViewModel.CREATOR);
            return chatListItemViewModels;
        }

        public ChatListItemViewModels[] newArray(int size) {
            return new ChatListItemViewModels[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each item is written through its own writeToParcel without a class name, so reading
        // needs the item CREATOR rather than a class loader.
        dest.writeTypedList(this);
    }
}
