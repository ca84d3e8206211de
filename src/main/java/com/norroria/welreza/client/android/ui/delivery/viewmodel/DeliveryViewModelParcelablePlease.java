/*
 * Parcels a DeliveryViewModel as its payer string followed by the serialized delivery, and reads
 * both back in the same order.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.os.Parcel;

import ru.welreza.entities.ti.TrackedItemDelivery;

public class DeliveryViewModelParcelablePlease {

  public static void readFromParcel(DeliveryViewModel target, Parcel source) {
    target.payer = source.readString();
    // The cast relies on a TrackedItemDelivery having been written here by writeSerializable. A
    // null written there reads back as null.
    target.delivery = (TrackedItemDelivery) source.readSerializable();
  }

  public static void writeToParcel(DeliveryViewModel target, Parcel dest, int flags) {
    dest.writeString(target.payer);
    dest.writeSerializable(target.delivery);
  }

}
