package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.os.Parcel;

public class SuccessfulDeliveryViewModelParcelablePlease {

    /**
     * Write and read must keep the same order, address then phone. Otherwise the fields swap.
     */
    public static void writeToParcel(SuccessfulDeliveryViewModel instance, Parcel dest, int flags) {
        dest.writeString(instance.address);
        dest.writeString(instance.phone);

    }

    public static void readFromParcel(SuccessfulDeliveryViewModel instance, Parcel in) {
        instance.address = in.readString();
        instance.phone = in.readString();

    }
}
