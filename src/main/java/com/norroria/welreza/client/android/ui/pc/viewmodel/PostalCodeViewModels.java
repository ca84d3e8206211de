/*
 * An ArrayList of PostalCodeViewModel that can itself go into a Parcel, so a whole list can be
 * passed or saved as one value. Writing and reading both use typed-list methods, and reading
 * relies on PostalCodeViewModel.CREATOR to rebuild each element.
 */
package com.norroria.welreza.client.android.ui.pc.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public class PostalCodeViewModels extends ArrayList<PostalCodeViewModel> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeTypedList(this);
    }
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static  final Creator<PostalCodeViewModels> CREATOR = new Creator<PostalCodeViewModels>() {
        @Override
        public PostalCodeViewModels createFromParcel(final Parcel parcel) {
            PostalCodeViewModels result = new PostalCodeViewModels();
            parcel.readTypedList(result, PostalCodeViewModel.CREATOR);
            return result;
        }

        @Override
        public PostalCodeViewModels[] newArray(final int i) {
            return new PostalCodeViewModels[i];
        }
    };
    public PostalCodeViewModels() { }

    public PostalCodeViewModels(final Collection<PostalCodeViewModel> in) {
        super(in);
    }
}
