/*
 * Holds an address, a phone and three delivery and payment enum values, and carries them between
 * Android components as a Parcelable. equals and hashCode both cover all five fields, so two
 * instances with the same values are equal and hash alike. The enum fields start at non-null
 * defaults while the strings start null. Parcel writing and reading both go through the
 * SuccessfulDeliveryViewModelParcelablePlease helper, and createFromParcel fills a fresh instance
 * in place.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import ru.welreza.entities.ti.DeliveryPaymentKindType;
import ru.welreza.entities.ti.DeliveryPaymentType;
import ru.welreza.entities.ti.DeliveryType;

public class SuccessfulDeliveryViewModel implements Parcelable {
    String address;
    String phone;
    /**
     * hashCode calls hashCode on these enums without a null check, so they must stay non-null;
     * these defaults give a new instance valid values.
     */
    DeliveryType deliveryType = DeliveryType.UNKNOWN;
    DeliveryPaymentKindType paymentKind = DeliveryPaymentKindType.UNKNOWN;
    DeliveryPaymentType paymentType = DeliveryPaymentType.ONLINE;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a base
        // instance, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        SuccessfulDeliveryViewModel model = (SuccessfulDeliveryViewModel) o;

        if (!Objects.equals(address, model.address)) return false;
        if (!Objects.equals(deliveryType, model.deliveryType))
            return false;
        if (!Objects.equals(paymentKind, model.paymentKind)) return false;
        if (!Objects.equals(paymentType, model.paymentType)) return false;
        return Objects.equals(phone, model.phone);
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, using the 31 multiplier; a null
        // string counts as 0, matching Objects.equals, which treats two nulls as equal. For
        // example, with both address and phone null the result is still 0 before the enum hashes
        // are mixed in.
        int result = address != null ? address.hashCode() : 0;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + deliveryType.hashCode();
        result = 31 * result + paymentKind.hashCode();
        result = 31 * result + paymentType.hashCode();
        return result;
    }

    public String getAddress() {
        return address;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public DeliveryPaymentKindType getPaymentKind() {
        return paymentKind;
    }

    public DeliveryPaymentType getPaymentType() {
        return paymentType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setPaymentKind(DeliveryPaymentKindType paymentKind) {
        this.paymentKind = paymentKind;
    }

    public void setPaymentType(DeliveryPaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * SuccessfulDeliveryViewModelParcelablePlease defines the field order. createFromParcel reads with the same helper, so
     * writing and reading stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SuccessfulDeliveryViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel, as the
     * Parcelable contract requires.
     */
    public static final Parcelable.Creator<SuccessfulDeliveryViewModel> CREATOR = new Parcelable.Creator<SuccessfulDeliveryViewModel>() {
        @Override
        public SuccessfulDeliveryViewModel createFromParcel(Parcel source) {
            // Starts from the field defaults; SuccessfulDeliveryViewModelParcelablePlease.readFromParcel then overwrites the fields from
            // the parcel.
            SuccessfulDeliveryViewModel result = new SuccessfulDeliveryViewModel();
            SuccessfulDeliveryViewModelParcelablePlease.readFromParcel(result, source);
            return result;
        }

        @Override
        public SuccessfulDeliveryViewModel[] newArray(int size) {
            // Array entries start null; the caller fills them.
            return new SuccessfulDeliveryViewModel[size];
        }
    };
}
