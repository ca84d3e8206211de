/*
 * Writes and reads the six fields of ShortTrackedItemViewModel to and from a Parcel in one fixed
 * order: barcode, given flag, icon, title, status description, content description. A new field
 * must go into both methods at the same position, or every later value is read into the wrong
 * field.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import android.os.Parcel;

import com.norroria.welreza.client.android.ui.shared.viewmodel.ColoredTextViewModel;
import com.norroria.welreza.client.android.ui.shared.viewmodel.TextViewModel;

public class ShortTrackedItemViewModelParcelablePlease {

  public static void writeToParcel(ShortTrackedItemViewModel source, Parcel parcel, int flags) {
    parcel.writeString(source.mBarcode);
    // The boolean is written as a byte, 1 for true and 0 for false, and reading treats only 1 as
    // true.
    parcel.writeByte((byte) (source.mGiven ? 1 : 0));
    parcel.writeInt(source.mIcon);
    parcel.writeParcelable(source.mTitle, flags);
    parcel.writeParcelable(source.mStatusDescription, flags);
    // A null content description is written as a null marker and is read back as null.
    parcel.writeParcelable(source.mContentDescription, flags);
  }

  public static void readFromParcel(ShortTrackedItemViewModel target, Parcel parcel) {
    target.mBarcode = parcel.readString();
    target.mGiven = parcel.readByte() == 1;
    target.mIcon = parcel.readInt();
    // Each nested model is read with its own class's loader so that its CREATOR can be found.
    target.mTitle = parcel.readParcelable(TextViewModel.class.getClassLoader());
    target.mStatusDescription = parcel.readParcelable(TextViewModel.class.getClassLoader());
    target.mContentDescription = parcel.readParcelable(ColoredTextViewModel.class.getClassLoader());
  }
}
