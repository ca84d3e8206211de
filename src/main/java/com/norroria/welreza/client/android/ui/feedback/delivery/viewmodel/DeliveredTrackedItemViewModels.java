/*
 * ArrayList of DeliveredTrackedItemViewModel that is itself Parcelable, so the whole list can pass
 * through a Bundle in one piece. writeToParcel stores it as a typed list. CREATOR rebuilds a fresh
 * instance, using each element's CREATOR, with element order kept.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DeliveredTrackedItemViewModels extends ArrayList<DeliveredTrackedItemViewModel>
        implements Parcelable {

    public DeliveredTrackedItemViewModels() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count, then each element, so an empty list round-trips as empty.
        dest.writeTypedList(this);
    }

    public static final Creator<DeliveredTrackedItemViewModels> CREATOR = new Creator<DeliveredTrackedItemViewModels>() {

        @Override
        public DeliveredTrackedItemViewModels createFromParcel(Parcel source) {
            // readTypedList fills the new list with elements rebuilt by the element CREATOR, in
            // the order they were written.
            DeliveredTrackedItemViewModels list = new DeliveredTrackedItemViewModels();
            source.readTypedList(list, DeliveredTrackedItemViewModel.CREATOR);
            return list;
        }

        @Override
        public DeliveredTrackedItemViewModels[] newArray(int size) {
            return new DeliveredTrackedItemViewModels[size];
        }
    };
}
