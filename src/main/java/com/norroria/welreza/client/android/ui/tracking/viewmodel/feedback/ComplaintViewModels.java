/*
 * A Parcelable list of complaint view models that can also serve as a fragment-arguments bundler.
 * Each element is parceled through ComplaintViewModel.CREATOR. The ArgsBundler methods store and
 * fetch the list as a parcelable array list under a Bundle key.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler;

import java.util.ArrayList;
import java.util.Collection;

public final class ComplaintViewModels extends ArrayList<ComplaintViewModel> implements Parcelable, ArgsBundler<ArrayList<? extends Parcelable>> {

    public ComplaintViewModels() {

    }

    public ComplaintViewModels(Collection<? extends ComplaintViewModel> collection) {
        super(collection);
    }

    @Override
    public void put(String key, ArrayList<? extends Parcelable> value, Bundle bundle) {
        bundle.putParcelableArrayList(key, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V extends ArrayList<? extends Parcelable>> V get(String key, Bundle bundle) {
        // The cast is unchecked, so the returned list is typed as whatever V the caller asks for,
        // with no element check at this point.
        return (V) bundle.getParcelableArrayList(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this);
    }

    public static final Creator<ComplaintViewModels> CREATOR = new Creator<ComplaintViewModels>() {
        @Override
        public ComplaintViewModels createFromParcel(Parcel source) {
            ComplaintViewModels target = new ComplaintViewModels();
            // Fills the new empty list in place, decoding each element with the complaint CREATOR
            // to mirror writeTypedList.
            source.readTypedList(target, ComplaintViewModel.CREATOR);
            return target;
        }

        @Override
        public ComplaintViewModels[] newArray(int size) {
            return new ComplaintViewModels[size];
        }
    };
}
