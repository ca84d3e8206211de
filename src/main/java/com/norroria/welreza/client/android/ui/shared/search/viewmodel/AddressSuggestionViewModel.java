/*
 * Holds one address suggestion as a single display string and lets it travel in an Android Parcel
 * by handing the write and read work to the helper class in this package.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public final class AddressSuggestionViewModel implements Parcelable {
    /**
     * Package-private so the mapper and the parcel helper can set it directly; it starts empty
     * rather than null until one of them assigns it.
     */
    String address = "";

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        AddressSuggestionViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Android finds this public static CREATOR field by name; it builds an empty instance, then
     * the helper fills the address from the parcel.
     */
    public static final Creator<AddressSuggestionViewModel> CREATOR = new Creator<AddressSuggestionViewModel>() {
        public AddressSuggestionViewModel createFromParcel(Parcel source) {
            AddressSuggestionViewModel target = new AddressSuggestionViewModel();
            AddressSuggestionViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public AddressSuggestionViewModel[] newArray(int size) {
            return new AddressSuggestionViewModel[size];
        }
    };
}
