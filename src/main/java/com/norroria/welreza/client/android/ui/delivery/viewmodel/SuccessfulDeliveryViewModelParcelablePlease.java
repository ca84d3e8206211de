/*
 * Copies the five fields of SuccessfulDeliveryViewModel into and out of a Parcel. Strings go in as
 * strings and the three enums through Java serialization.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.os.Parcel;

import ru.welreza.entities.ti.DeliveryPaymentKindType;
import ru.welreza.entities.ti.DeliveryPaymentType;
import ru.welreza.entities.ti.DeliveryType;

public class SuccessfulDeliveryViewModelParcelablePlease {

    /**
     * Write and read must keep the same order, address, phone, delivery type, payment kind and
     * payment type. Otherwise the fields swap.
     */
    public static void writeToParcel(SuccessfulDeliveryViewModel instance, Parcel dest, int flags) {
        dest.writeString(instance.address);
        dest.writeString(instance.phone);
        dest.writeSerializable(instance.deliveryType);
        dest.writeSerializable(instance.paymentKind);
        dest.writeSerializable(instance.paymentType);

    }

    /**
     * Fills an existing instance in place instead of creating one. It must read exactly the five
     * values written above, so the parcel's position is right for any data that follows.
     */
    public static void readFromParcel(SuccessfulDeliveryViewModel instance, Parcel in) {
        instance.address = in.readString();
        instance.phone = in.readString();
        // Each cast throws ClassCastException if the serialized object found at this position is
        // of another type.
        instance.deliveryType = (DeliveryType) in.readSerializable();
        instance.paymentKind = (DeliveryPaymentKindType) in.readSerializable();
        instance.paymentType = (DeliveryPaymentType) in.readSerializable();

    }
}
