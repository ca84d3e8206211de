/*
 * Writes a MessageViewModel to a Parcel and reads it back as two strings, a boolean byte, two ints
 * and two longs. The order is fixed, and readFromParcel must mirror it exactly.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import android.os.Parcel;

public class MessageViewModelParcelablePlease {
  public static void writeToParcel(MessageViewModel target, Parcel dest, int flags) {
    dest.writeString(target.mText);
    dest.writeString(target.mDate);
    dest.writeByte((byte) (target.mSent ? 1 : 0));
    // Ints and longs take different widths in the parcel, so reading one as the other would shift
    // every field after it.
    dest.writeInt(target.mBubbleRes);
    dest.writeInt(target.mKind);
    dest.writeLong(target.mTimestamp);
    dest.writeLong(target.mId);
  }

  public static void readFromParcel(MessageViewModel target, Parcel in) {
    target.mText = in.readString();
    target.mDate = in.readString();
    // Only a byte of 1 reads back as true; any other value gives false.
    target.mSent = in.readByte() == 1;
    target.mBubbleRes = in.readInt();
    target.mKind = in.readInt();
    target.mTimestamp = in.readLong();
    target.mId = in.readLong();
  }
}
