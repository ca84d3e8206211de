/*
 * Copies the address field to and from a Parcel as one string; any added field must be read back
 * in the order it is written.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

import android.os.Parcel;

public class AddressSuggestionViewModelParcelablePlease {

    public static void readFromParcel(AddressSuggestionViewModel target, Parcel source) {
        target.address = source.readString();
    }

    public static void writeToParcel(AddressSuggestionViewModel target, Parcel dest, int flags) {
        dest.writeString(target.address);
    }

}
