/*
 * Stores a Set of ComplaintViewModel in a Parcel as a typed list and reads it back into a
 * LinkedHashSet, so the element order read from the parcel is kept and duplicates collapse.
 */
package com.norroria.welreza.client.android.ui.shared.bagger;

import android.os.Parcel;

import com.hannesdorfmann.parcelableplease.ParcelBagger;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class ComplaintsSetBagger implements ParcelBagger<Set<ComplaintViewModel>> {

    @Override
    public void write(Set<ComplaintViewModel> value, Parcel out, int flags) {
        // A null set is written as a null list, and read turns that null list back into a null set
        // rather than an empty one.
        out.writeTypedList(value == null ? null : new ArrayList<>(value));
    }

    @Override
    public Set<ComplaintViewModel> read(Parcel in) {
        ArrayList<ComplaintViewModel> list = in.createTypedArrayList(ComplaintViewModel.CREATOR);
        return list == null ? null : new LinkedHashSet<>(list);
    }
}
