/*
 * A list of ShortTrackedItemViewModel rows that can itself be put into a Parcel or a Bundle.
 * writeToParcel stores the list with writeTypedList, and CREATOR builds an empty list and fills it
 * with readTypedList, using each item's own CREATOR.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public final class ShortTrackedItemViewModels extends ArrayList<ShortTrackedItemViewModel> implements Parcelable {

    public ShortTrackedItemViewModels() {
        super();
    }

    /**
     * Copies the given items into the new list, as the ArrayList copy constructor does.
     */
    public ShortTrackedItemViewModels(Collection<? extends ShortTrackedItemViewModel> collection) {
        super(collection);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count first and then each element's writeToParcel
        // output, and readTypedList in CREATOR reads back the same layout.
        dest.writeTypedList(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShortTrackedItemViewModels> CREATOR = new Parcelable.Creator<ShortTrackedItemViewModels>() {
        @Override
        public ShortTrackedItemViewModels createFromParcel(Parcel in) {
            ShortTrackedItemViewModels shortTrackedItemViewModels = new ShortTrackedItemViewModels();
            in.readTypedList(shortTrackedItemViewModels, ShortTrackedItemViewModel.CREATOR);
            return shortTrackedItemViewModels;
        }

        @Override
        public ShortTrackedItemViewModels[] newArray(int size) {
            return new ShortTrackedItemViewModels[size];
        }
    };
}
