/*
 * Moves a List of SearchViewModel through Parcel typed-list calls, using the model's CREATOR to
 * rebuild each element.
 */
package com.norroria.welreza.client.android.ui.shared.bagger;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchVMBagger implements ParcelBagger<List<SearchViewModel>> {
    @Override
    public List<SearchViewModel> read(Parcel source) {
        // read always returns a new non-null ArrayList; readTypedList fills it, so a null list
        // written comes back empty, not null.
        List<SearchViewModel> items = new ArrayList<>();
        source.readTypedList(items, SearchViewModel.CREATOR);
        return items;
    }

    @Override
    public void write(List<SearchViewModel> words, Parcel dest, int flags) {
        dest.writeTypedList(words);
    }
}
