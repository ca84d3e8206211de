/*
 * Parcelable state for a delivery card: barcode, date text, destination, delivery type, the case
 * mask and a list of DeliveryViewModel. DeliveryInfoViewModelMapper fills it through the setters.
 * DeliveryInfoViewModelParcelablePlease reads and writes the package-private fields directly, so
 * adding a field means updating both its methods in the same order.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.entities.ti.DeliveryType;

@ParcelablePlease
public final class DeliveryInfoViewModel implements Parcelable {

    String barcode;
    String destination;
    String formattedDate;
    DeliveryCaseViewModel deliveryCase;
    /**
     * Raw list that holds DeliveryViewModel items. Null until setDeliveries is called, and null
     * after unparcelling when null was written.
     */
    ArrayList deliveries;

    DeliveryType deliveryType;

    public DeliveryInfoViewModel() {
    }

    public String getBarcode() {
        return barcode;
    }

    /**
     * Unchecked view of the raw list as DeliveryViewModel items. It hands back the stored list
     * itself, not a copy, and may return null.
     */
    public List<DeliveryViewModel> getDeliveries() {
        return deliveries;
    }

    public String getDestination() {
        return destination;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setDeliveryCase(DeliveryCaseViewModel deliveryCase) {
        this.deliveryCase = deliveryCase;
    }

    /**
     * Copies the argument, so later changes to the caller's list do not reach this model. A null
     * argument throws NullPointerException from the ArrayList constructor.
     */
    public void setDeliveries(List deliveries) {
        this.deliveries = new ArrayList(deliveries);
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDeliveryType(DeliveryType type) {
        this.deliveryType = type;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    /**
     * Compares barcode, formattedDate, deliveryType, deliveries and deliveryCase with null-safe
     * checks. Destination is not compared, so two models that differ only in destination are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryInfoViewModel that = (DeliveryInfoViewModel) o;

        if (barcode != null ? !barcode.equals(that.barcode) : that.barcode != null) return false;
        if (formattedDate != null ? !formattedDate.equals(that.formattedDate) : that.formattedDate != null)
            return false;
        if (deliveryType != that.deliveryType) return false;
        // List equality checks each element in order through DeliveryViewModel.equals, which
        // compares the wrapped deliveries.
        if (deliveries != null ? !deliveries.equals(that.deliveries) : that.deliveries != null)
            return false;
        return deliveryCase != null ? deliveryCase.equals(that.deliveryCase) : that.deliveryCase == null;

    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, folded with the usual 31 multiplier, with 0 for a
        // null field.
        int result = barcode != null ? barcode.hashCode() : 0;
        result = 31 * result + (formattedDate != null ? formattedDate.hashCode() : 0);
        result = 31 * result + (deliveryType != null ? deliveryType.hashCode() : 0);
        result = 31 * result + (deliveries != null ? deliveries.hashCode() : 0);
        result = 31 * result + (deliveryCase != null ? deliveryCase.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DeliveryInfoViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Creates an empty model with the public constructor and lets the parcel helper set every
     * field.
     */
    public static final Creator<DeliveryInfoViewModel> CREATOR = new Creator<DeliveryInfoViewModel>() {
        @Override public DeliveryInfoViewModel createFromParcel(Parcel source) {
            DeliveryInfoViewModel target = new DeliveryInfoViewModel();
            DeliveryInfoViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override public DeliveryInfoViewModel[] newArray(int size) {
            return new DeliveryInfoViewModel[size];
        }
    };
}
