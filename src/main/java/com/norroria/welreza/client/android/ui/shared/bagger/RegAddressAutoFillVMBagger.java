/*
 * Moves a List of RegAddressAutoFillViewModel through Parcel typed-list calls, using that model's
 * CREATOR to rebuild every element.
 */
package com.norroria.welreza.client.android.ui.shared.bagger;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.RegAddressAutoFillViewModel;

import java.util.ArrayList;
import java.util.List;

public class RegAddressAutoFillVMBagger implements ParcelBagger<List<RegAddressAutoFillViewModel>> {
    @Override
    public List<RegAddressAutoFillViewModel> read(Parcel source) {
        // read always returns a new non-null ArrayList; readTypedList clears and fills it, so a
        // list written as null comes back empty rather than null.
        List<RegAddressAutoFillViewModel> items = new ArrayList<>();
        source.readTypedList(items, RegAddressAutoFillViewModel.CREATOR);
        return items;
    }

    @Override
    public void write(List<RegAddressAutoFillViewModel> words, Parcel dest, int flags) {
        dest.writeTypedList(words);
    }
}
