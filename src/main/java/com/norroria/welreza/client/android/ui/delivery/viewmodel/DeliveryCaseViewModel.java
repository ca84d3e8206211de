/*
 * Parcelable value object that carries one int of delivery kinds across Android parcels.
 * DeliveryInfoViewModelMapper builds it from the kinds of delivery on offer. Parcelling goes
 * through DeliveryCaseViewModelParcelablePlease, which reads and writes that int. Equality and
 * hashing depend on that int alone.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public class DeliveryCaseViewModel implements Parcelable {

    /**
     * Bit mask set by DeliveryInfoViewModelMapper: courier or hyper-partner plus pochtomat gives 1
     * | 4 = 5. Package-private so the parcel helper in this package can read and set it.
     */
    int deliveryTypes;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryCaseViewModel that = (DeliveryCaseViewModel) o;

        return deliveryTypes == that.deliveryTypes;
    }

    @Override
    public int hashCode() {
        // The mask itself serves as the hash, which agrees with equals since both use only this
        // field.
        return deliveryTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DeliveryCaseViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Used by CREATOR to make an empty target that readFromParcel then fills.
     */
    protected DeliveryCaseViewModel() {
    }

    public DeliveryCaseViewModel(int deliveryTypes) {
        this.deliveryTypes = deliveryTypes;
    }

    public static final Creator<DeliveryCaseViewModel> CREATOR = new Creator<DeliveryCaseViewModel>() {
        @Override public DeliveryCaseViewModel createFromParcel(Parcel source) {
            DeliveryCaseViewModel target = new DeliveryCaseViewModel();
            DeliveryCaseViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override public DeliveryCaseViewModel[] newArray(int size) {
            return new DeliveryCaseViewModel[size];
        }
    };
}
