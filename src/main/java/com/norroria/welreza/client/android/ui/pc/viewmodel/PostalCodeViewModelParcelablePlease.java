/*
 * Writes every PostalCodeViewModel field to an Android Parcel and reads each one back. Both
 * methods must handle the fields in the same order and with the same types, because a Parcel is
 * read back by position. A new field has to be added at the same position in both methods.
 */
package com.norroria.welreza.client.android.ui.pc.viewmodel;

import android.os.Parcel;

public class PostalCodeViewModelParcelablePlease {
    public static void readFromParcel(PostalCodeViewModel target, Parcel in) {
        target.id = in.readLong();
        target.code = in.readString();
        target.name = in.readString();
        target.address = in.readString();
        target.title = in.readString();
        target.subtitle = in.readString();
        target.creationTime = in.readLong();
        target.named = in.readByte() == 1;
    }

    public static void writeToParcel(PostalCodeViewModel target, Parcel dest, int flags) {
        dest.writeLong(target.id);
        dest.writeString(target.code);
        dest.writeString(target.name);
        dest.writeString(target.address);
        dest.writeString(target.title);
        dest.writeString(target.subtitle);
        dest.writeLong(target.creationTime);
        dest.writeByte(target.named ? (byte) 1 : (byte) 0);
    }
}
