/*
 * A parcelable list of address suggestions; because writeTypedList and readTypedList take it
 * directly, the Suggestions base must itself be a List, and each element goes through
 * AddressSuggestionViewModel's own parcel code.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.norroria.welreza.client.android.ui.shared.search.Suggestions;

import java.util.Collection;

public class AddressSuggestionViewModels extends Suggestions<AddressSuggestionViewModel> implements Parcelable {
    public AddressSuggestionViewModels(Collection<AddressSuggestionViewModel> items) {
        super(items);
    }

    /**
     * Used by CREATOR, which fills this empty list straight from the parcel.
     */
    public AddressSuggestionViewModels() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes the element count, then each item, which readTypedList in CREATOR reads back into
        // a fresh list.
        dest.writeTypedList(this);
    }

    public static final Creator<AddressSuggestionViewModels> CREATOR = new Creator<AddressSuggestionViewModels>() {
        public AddressSuggestionViewModels createFromParcel(Parcel source) {
            AddressSuggestionViewModels target = new AddressSuggestionViewModels();
            source.readTypedList(target, AddressSuggestionViewModel.CREATOR);
            return target;
        }

        public AddressSuggestionViewModels[] newArray(int size) {
            return new AddressSuggestionViewModels[size];
        }
    };
}
