/*
 * ArrayList of post office view models that parcels itself as a typed list. Each element is
 * written through its own writeToParcel and rebuilt with PostOfficeViewModel.CREATOR.
 */
package com.norroria.welreza.client.android.ui.po.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

/** List of post offices. */
public final class PostOfficeViewModels extends ArrayList<PostOfficeViewModel> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each element. Null entries get a marker and come
        // back as null.
        dest.writeTypedList(this);
    }

    public PostOfficeViewModels() {
    }

    public PostOfficeViewModels(Collection<? extends PostOfficeViewModel> collection) {
        super(collection);
    }

    public static final Creator<PostOfficeViewModels> CREATOR = new Creator<PostOfficeViewModels>() {
        public PostOfficeViewModels createFromParcel(Parcel source) {
            PostOfficeViewModels list = new PostOfficeViewModels();
            // Fills the list just created. The count written by writeTypedList decides how many
            // elements are read.
            source.readTypedList(list, PostOfficeViewModel.CREATOR);
            return list;
        }

        public PostOfficeViewModels[] newArray(int size) {
            return new PostOfficeViewModels[size];
        }
    };
}
