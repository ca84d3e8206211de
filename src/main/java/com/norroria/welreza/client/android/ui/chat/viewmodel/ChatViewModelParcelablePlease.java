/*
 * Writes a ChatViewModel to a Parcel and reads it back. The order is title, chat id, the closed
 * and unread flags as bytes, then the message list behind a presence byte. Reads must follow the
 * writes in the same order.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import android.os.Parcel;

import java.util.ArrayList;

public class ChatViewModelParcelablePlease {
  public static void writeToParcel(ChatViewModel target, Parcel dest, int flags) {
    dest.writeString(target.mTitle);
    dest.writeString(target.mChatId);
    dest.writeByte((byte) (target.mChatClosed ? 1 : 0));
    dest.writeByte((byte) (target.mChatUnread ? 1 : 0));
    // A presence byte comes before the list so that a null list reads back as null: 0 means null,
    // and 1 means a list follows.
    dest.writeByte((byte) (target.mMessages == null ? 0 : 1));
    if (target.mMessages != null) dest.writeList(target.mMessages);
  }

  public static void readFromParcel(ChatViewModel target, Parcel in) {
    target.mTitle = in.readString();
    target.mChatId = in.readString();
    target.mChatClosed = in.readByte() == 1;
    target.mChatUnread = in.readByte() == 1;
    // Only a presence byte of 1 leads to reading a list; any other value leaves mMessages null.
    boolean mMessagesNullHelper = in.readByte() == 1;
    if (mMessagesNullHelper) {
      ArrayList<MessageViewModel> mMessagesListHelper = new ArrayList<MessageViewModel>();
      // readList needs a class loader that can load the element classes writeList recorded;
      // MessageViewModel's loader is the one passed.
      in.readList(mMessagesListHelper, MessageViewModel.class.getClassLoader());
      target.mMessages = mMessagesListHelper;
    } else target.mMessages = null;
  }
}
