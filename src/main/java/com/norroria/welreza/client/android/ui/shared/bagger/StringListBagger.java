/*
 * Round-trips a List of String through a Parcel; createStringArrayList returns a new ArrayList, or
 * null when a null list was written.
 */
package com.norroria.welreza.client.android.ui.shared.bagger;

import com.hannesdorfmann.parcelableplease.ParcelBagger;

import android.os.Parcel;

import java.util.List;

public class StringListBagger implements ParcelBagger<List<String>> {

    @Override
    public void write(List<String> value, Parcel out, int flags) {
        out.writeStringList(value);
    }

    @Override
    public List<String> read(Parcel in) {
        return in.createStringArrayList();
    }
}
