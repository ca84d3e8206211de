/*
 * Serializes DocAutoFillViewModel to and from an Android Parcel. writeToParcel and readFromParcel
 * must list the seven fields in the same order and with matching types.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import android.os.Parcel;

public class DocAutoFillViewModelParcelablePlease {

    /**
     * Reads the int type first and then six strings. Parcel reads are positional, so reordering
     * either side would shift values into the wrong fields.
     */
    public static void readFromParcel(DocAutoFillViewModel target, Parcel in) {
        target.type = in.readInt();
        target.series = in.readString();
        target.number = in.readString();
        target.issuer = in.readString();
        target.issueDate = in.readString();
        target.rawValue = in.readString();
        target.combinedValue = in.readString();
    }

    public static void writeToParcel(DocAutoFillViewModel target, Parcel dest, int flags) {
        dest.writeInt(target.type);
        dest.writeString(target.series);
        dest.writeString(target.number);
        dest.writeString(target.issuer);
        dest.writeString(target.issueDate);
        dest.writeString(target.rawValue);
        dest.writeString(target.combinedValue);
    }
}
