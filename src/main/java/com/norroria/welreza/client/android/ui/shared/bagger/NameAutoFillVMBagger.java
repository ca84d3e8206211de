/*
 * Moves a List of NameAutoFillViewModel through Parcel typed-list calls, using the model's CREATOR
 * to rebuild each element.
 */
package com.norroria.welreza.client.android.ui.shared.bagger;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.NameAutoFillViewModel;

import java.util.ArrayList;
import java.util.List;

public class NameAutoFillVMBagger implements ParcelBagger<List<NameAutoFillViewModel>> {
    @Override
    public List<NameAutoFillViewModel> read(Parcel source) {
        // read always returns a new non-null ArrayList; readTypedList clears and fills it, so a
        // list written as null comes back empty rather than null.
        List<NameAutoFillViewModel> items = new ArrayList<>();
        source.readTypedList(items, NameAutoFillViewModel.CREATOR);
        return items;
    }

    @Override
    public void write(List<NameAutoFillViewModel> words, Parcel dest, int flags) {
        dest.writeTypedList(words);
    }
}
