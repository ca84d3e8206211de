/*
 * Writes a DeliveryInfoViewModel into a Parcel and reads it back in the same fixed order: three
 * strings, the serializable delivery type, a presence byte with the optional list, and the
 * parcelable case. Both methods must keep that order; a mismatch shifts every later read.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.os.Parcel;

import java.util.ArrayList;

import ru.welreza.entities.ti.DeliveryType;

public class DeliveryInfoViewModelParcelablePlease {

  public static void readFromParcel(DeliveryInfoViewModel target, Parcel source) {
    target.barcode = source.readString();
    target.formattedDate = source.readString();
    target.destination = source.readString();
    target.deliveryType = (DeliveryType) source.readSerializable();
    // Byte 1 means a list follows and byte 0 means deliveries was null. This keeps null distinct
    // from an empty list.
    if (source.readByte() == 1) {
      target.deliveries = new ArrayList();
      // The DeliveryViewModel class loader lets the list elements be rebuilt through that class's
      // CREATOR.
      source.readList(target.deliveries, DeliveryViewModel.class.getClassLoader());
    } else {
      target.deliveries = null;
    }
    // Read last because it is written last. A null case written by writeParcelable comes back as
    // null.
    target.deliveryCase = source.readParcelable(DeliveryCaseViewModel.class.getClassLoader());
  }

  public static void writeToParcel(DeliveryInfoViewModel target, Parcel dest, int flags) {
    dest.writeString(target.barcode);
    dest.writeString(target.formattedDate);
    dest.writeString(target.destination);
    dest.writeSerializable(target.deliveryType);
    // Presence flag written ahead of the list, read by the readByte check in readFromParcel.
    dest.writeByte((byte) (target.deliveries != null ? 1 : 0));
    if (target.deliveries != null) {
      dest.writeList(target.deliveries);
    }
    dest.writeParcelable(target.deliveryCase, flags);
  }

}
