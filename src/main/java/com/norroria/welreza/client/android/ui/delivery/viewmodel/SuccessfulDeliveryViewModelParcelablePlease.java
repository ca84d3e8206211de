package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.os.Parcel;

public class SuccessfulDeliveryViewModelParcelablePlease {

    /**
     * Write and read must keep the same order, address then phone. Otherwise the fields swap.
     */
    public static void writeToParcel(SuccessfulDeliveryViewModel instance, Parcel dest, int flags) {
        dest.writeString(instance.mAddress);
        dest.writeString(instance.mPhone);

    }

    public static void readFromParcel(SuccessfulDeliveryViewModel instance, Parcel in) {
        instance.mAddress = in.readString();
        instance.mPhone = in.readString();

    }
}
