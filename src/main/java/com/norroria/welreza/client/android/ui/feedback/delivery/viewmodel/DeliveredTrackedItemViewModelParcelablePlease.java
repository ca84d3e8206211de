/*
 * Reads and writes DeliveredTrackedItemViewModel fields for its Creator and writeToParcel. Both
 * methods use one field order: trackingNumber, dateText, typeName, delivered, hasSignature,
 * statusText, rated, timestamp. Changing the order on only one side shifts every later value. Each
 * boolean travels as one byte, 1 for true and 0 for false. Reading treats any byte other than 1 as
 * false.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel;

import android.os.Parcel;

public class DeliveredTrackedItemViewModelParcelablePlease {

    public static void readFromParcel(DeliveredTrackedItemViewModel object, Parcel in) {
        object.trackingNumber = in.readString();
        object.dateText = in.readString();
        object.typeName = in.readString();
        object.delivered = in.readByte() == 1;
        object.hasSignature = in.readByte() == 1;
        object.statusText = in.readString();
        object.rated = in.readByte() == 1;
        object.timestamp = in.readLong();
    }

    public static void writeToParcel(DeliveredTrackedItemViewModel object, Parcel dest, int flags) {
        dest.writeString(object.trackingNumber);
        dest.writeString(object.dateText);
        dest.writeString(object.typeName);
        dest.writeByte(object.delivered ? (byte) 1 : (byte) 0);
        dest.writeByte(object.hasSignature ? (byte) 1 : (byte) 0);
        dest.writeString(object.statusText);
        dest.writeByte(object.rated ? (byte) 1 : (byte) 0);
        dest.writeLong(object.timestamp);
    }
}
