/*
 * Deprecated Parcelable wrapper around one TrackedItemDelivery plus a formatted payer string. Type
 * and extra-service queries are delegated to the wrapped delivery. describePayment builds a
 * localized payment line from the payer and the type. Equality and hashing use only the delivery.
 * DeliveryViewModelParcelablePlease parcels the two fields.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;
import com.norroria.welreza.client.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.welreza.entities.ti.DeliveryType;
import ru.welreza.entities.ti.SuccessfulDelivery;
import ru.welreza.entities.ti.TrackedItemDelivery;

@ParcelablePlease
@Deprecated
public class DeliveryViewModel implements Parcelable {

    String payer;
    /**
     * Starts as a delivery built from nulls and an empty list, so methods that delegate have an
     * object before setDelivery runs. setDelivery(null) replaces it with null.
     */
    protected TrackedItemDelivery delivery =
            new TrackedItemDelivery(null, null, null, null, null, null, null, new ArrayList<>(), null, null);

    public DeliveryViewModel() {
    }

    public String getPayer() {
        return payer;
    }

    public TrackedItemDelivery getDelivery() {
        return delivery;
    }

    /**
     * Puts the payer into the payment format string and appends a suffix for the type. COURIER,
     * POSTMAN and POCHTOMAT get a suffix, and any other type, HYPER_PARTNER included, returns "".
     * A null type throws NullPointerException in the enum switch.
     */
    public String describePayment(Resources resources) {
        String payment = resources.getString(R.string.tracking_payment_by_for_delivery_screen, getPayer());

        switch (getType()) {
            case COURIER:
                return payment.concat(resources.getString(R.string.delivery_cost_suffix_courier));
            case POSTMAN:
                return payment.concat(resources.getString(R.string.delivery_cost_suffix_postman));
            case POCHTOMAT:
                return payment.concat(resources.getString(R.string.delivery_cost_suffix_pochtomat));
            default:
                return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryViewModel that = (DeliveryViewModel) o;

        // Payer is ignored, so two models with the same delivery but different payers are equal.
        return Objects.equals(delivery, that.getDelivery());

    }

    public List<SuccessfulDelivery> getExtraServices() {
        // Never returns null: when the delivery has none, a new empty list is returned, and
        // changes to it do not reach the delivery.
        return delivery.getSuccessfulDeliveries() != null ? delivery.getSuccessfulDeliveries() : new ArrayList<>();
    }

    public DeliveryType getType() {
        return delivery.getType();
    }

    @Override
    public int hashCode() {
        // Consistent with equals, but it throws if delivery has been set to null.
        return delivery.hashCode();
    }

    public void setDelivery(TrackedItemDelivery delivery) {
        this.delivery = delivery;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DeliveryViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<DeliveryViewModel> CREATOR = new Creator<DeliveryViewModel>() {
        @Override public DeliveryViewModel createFromParcel(Parcel source) {
            DeliveryViewModel target = new DeliveryViewModel();
            DeliveryViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override public DeliveryViewModel[] newArray(int size) {
            return new DeliveryViewModel[size];
        }
    };
}
