/*
 * Writes and reads RegAddressAutoFillViewModel's two strings to and from a Parcel, primary first
 * and then secondary. Both methods must keep that order because Parcel reads are positional.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import android.os.Parcel;

public class RegAddressAutoFillViewModelParcelablePlease {

    public static void readFromParcel(RegAddressAutoFillViewModel target, Parcel in) {
        target.primary = in.readString();
        target.secondary = in.readString();
    }

    public static void writeToParcel(RegAddressAutoFillViewModel target, Parcel dest, int flags) {
        dest.writeString(target.primary);
        dest.writeString(target.secondary);
    }
}
