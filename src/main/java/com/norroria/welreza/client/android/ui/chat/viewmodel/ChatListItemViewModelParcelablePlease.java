/*
 * Writes a ChatListItemViewModel to a Parcel and reads it back, field by field. readFromParcel
 * must read the values in exactly the order writeToParcel wrote them, or every later field is
 * misread.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import android.os.Parcel;

public class ChatListItemViewModelParcelablePlease {
  public static void writeToParcel(ChatListItemViewModel target, Parcel dest, int flags) {
    dest.writeString(target.mChatId);
    dest.writeString(target.mTitle);
    dest.writeString(target.mLastMessageDate);
    dest.writeString(target.mLastMessage);
    dest.writeLong(target.mTimestamp);
    // The boolean is stored as one byte: 1 for true, 0 for false.
    dest.writeByte((byte) (target.mBoldText ? 1 : 0));
  }

  public static void readFromParcel(ChatListItemViewModel target, Parcel in) {
    target.mChatId = in.readString();
    target.mTitle = in.readString();
    target.mLastMessageDate = in.readString();
    target.mLastMessage = in.readString();
    target.mTimestamp = in.readLong();
    // Only a byte equal to 1 reads back as true; any other value gives false.
    target.mBoldText = in.readByte() == 1;
  }
}
