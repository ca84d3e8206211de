/*
 * Holds static readFromParcel and writeToParcel hooks for NameAutoFillViewModel. As written,
 * neither method touches the target or the parcel.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import android.os.Parcel;

public class NameAutoFillViewModelParcelablePlease {

    public static void readFromParcel(NameAutoFillViewModel target, Parcel in) {
    }

    public static void writeToParcel(NameAutoFillViewModel target, Parcel dest, int flags) {
    }
}
