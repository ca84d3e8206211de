/*
 * Records which list positions are selected and how many there are, and can be written to a Parcel
 * so a selection survives saved state. toggle flips one position and keeps count in step, and
 * clear resets both. SelectionViewModelParcelablePlease does the Parcel work by reading and
 * writing the package-private fields directly.
 */
package com.norroria.welreza.client.android.ui.shared.selection.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public final class SelectionViewModel implements Parcelable {

    public static final Creator<SelectionViewModel> CREATOR = new Creator<SelectionViewModel>() {
        @Override
        public SelectionViewModel createFromParcel(Parcel in) {
            SelectionViewModel target = new SelectionViewModel();
            SelectionViewModelParcelablePlease.readModelFromParcel(target, in);
            return target;
        }

        @Override
        public SelectionViewModel[] newArray(int size) {
            return new SelectionViewModel[size];
        }
    };

    /**
     * Number of positions currently true in selected; only toggle and clear change it.
     */
    int count = 0;

    /**
     * A selected position maps to true; a position toggled off stays in the map with false instead
     * of being removed.
     */
    SparseBooleanArray selected = new SparseBooleanArray();

    public boolean isSelected(int position) {
        // A position that was never toggled reads as false.
        return selected.get(position);
    }

    public int getCount() {
        return count;
    }


    /**
     * For example, position 4 starts unselected, so it goes from false to true, count goes from 0
     * to 1, and the call returns true; a second call sets it back to false, count returns to 0,
     * and the call returns false.
     */
    public boolean toggle(int position) {
        boolean isSelected = selected.get(position);
        boolean active = !isSelected;
        selected.put(position, active);
        if (isSelected) {
            count--;
        } else {
            count++;
        }
        return active;
    }

    public SparseBooleanArray getSelectedItems() {
        return selected.clone();
    }

    public void clear() {
        selected.clear();
        count = 0;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SelectionViewModelParcelablePlease.writeModelToParcel(this, dest, flags);
    }
}
