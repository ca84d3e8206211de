/*
 * Serializes DocumentsViewModel fields into a Parcel and back by position. writeFields and
 * readFields walk the same twelve fields in the same order, so reordering or adding a field in one
 * method without the other shifts every later read.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import android.os.Parcel;

public class DocumentsViewModelParcelablePlease {

    public static void readFields(DocumentsViewModel target, Parcel source) {
        target.title = source.readString();
        target.type = source.readInt();
        target.serial = source.readString();
        // Booleans travel as a single byte, 1 for true and 0 for false; on reading, any byte other
        // than 1 becomes false.
        target.serialRequired = source.readByte() == 1;
        target.number = source.readString();
        target.numberRequired = source.readByte() == 1;
        target.issueDate = source.readString();
        target.issueDateRequired = source.readByte() == 1;
        target.issuer = source.readString();
        target.issuerRequired = source.readByte() == 1;
        target.registrationAddress = source.readString();
        target.registrationAddressRequired = source.readByte() == 1;
    }

    public static void writeFields(DocumentsViewModel target, Parcel dest, int flags) {
        dest.writeString(target.title);
        // The type code goes in as an int between title and serial, the same position readFields
        // reads it from.
        dest.writeInt(target.type);
        dest.writeString(target.serial);
        dest.writeByte((byte) (target.serialRequired ? 1 : 0));
        dest.writeString(target.number);
        dest.writeByte((byte) (target.numberRequired ? 1 : 0));
        dest.writeString(target.issueDate);
        dest.writeByte((byte) (target.issueDateRequired ? 1 : 0));
        dest.writeString(target.issuer);
        dest.writeByte((byte) (target.issuerRequired ? 1 : 0));
        dest.writeString(target.registrationAddress);
        dest.writeByte((byte) (target.registrationAddressRequired ? 1 : 0));
    }
}
