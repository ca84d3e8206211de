/*
 * Copies a SelectionViewModel's count and selection into and out of a Parcel; the read order,
 * count then selection, must match the write order.
 */
package com.norroria.welreza.client.android.ui.shared.selection.viewmodel;

import android.os.Parcel;

public class SelectionViewModelParcelablePlease {

    public static void readModelFromParcel(SelectionViewModel target, Parcel in) {
        target.count = in.readInt();
        target.selected = in.readSparseBooleanArray();
    }

    public static void writeModelToParcel(SelectionViewModel target, Parcel dest, int flags) {
        dest.writeInt(target.count);
        dest.writeSparseBooleanArray(target.selected);
    }
}
