/*
 * Copies the single deliveryTypes int of a DeliveryCaseViewModel into and out of a Parcel, as one
 * writeInt matched by one readInt.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.os.Parcel;

public class DeliveryCaseViewModelParcelablePlease {

  public static void readFromParcel(DeliveryCaseViewModel target, Parcel source) {
    target.deliveryTypes = source.readInt();
  }

  public static void writeToParcel(DeliveryCaseViewModel target, Parcel dest, int flags) {
    dest.writeInt(target.deliveryTypes);
  }

}
