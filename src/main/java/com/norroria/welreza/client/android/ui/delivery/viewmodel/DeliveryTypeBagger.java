/*
 * Writes a DeliveryType into a Parcel as its ordinal and reads it back by indexing values(). A
 * null value throws on write. Reordering the enum constants changes which constant a stored number
 * maps to.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;

import ru.welreza.android.domain.model.ti.DeliveryType;

public class DeliveryTypeBagger implements ParcelBagger<DeliveryType> {

    @Override
    public void write(final DeliveryType deliveryType, final Parcel dest, final int flags) {
        dest.writeInt(deliveryType.ordinal());
    }

    @Override
    public DeliveryType read(final Parcel in) {
        return DeliveryType.values()[in.readInt()];
    }
}
