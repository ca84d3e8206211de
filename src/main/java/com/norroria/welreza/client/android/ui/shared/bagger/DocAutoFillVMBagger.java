/*
 * Moves a List of DocAutoFillViewModel through Parcel typed-list calls, using the model's CREATOR
 * to rebuild each element.
 */
package com.norroria.welreza.client.android.ui.shared.bagger;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.DocAutoFillViewModel;

import java.util.ArrayList;
import java.util.List;

public class DocAutoFillVMBagger implements ParcelBagger<List<DocAutoFillViewModel>> {
    @Override
    public List<DocAutoFillViewModel> read(Parcel source) {
        // read always returns a new non-null ArrayList; readTypedList clears and fills it, so a
        // list written as null comes back empty rather than null.
        List<DocAutoFillViewModel> items = new ArrayList<>();
        source.readTypedList(items, DocAutoFillViewModel.CREATOR);
        return items;
    }

    @Override
    public void write(List<DocAutoFillViewModel> words, Parcel dest, int flags) {
        dest.writeTypedList(words);
    }
}
