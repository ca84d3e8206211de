/*
 * Copies the step field to and from a Parcel as a single int; readFromParcel must read in the same
 * order that writeToParcel writes.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import android.os.Parcel;

public class AppEvaluationViewModelParcelablePlease {

    public static void readFromParcel(AppEvaluationViewModel target, Parcel in) {
        target.step = in.readInt();
    }

    public static void writeToParcel(AppEvaluationViewModel target, Parcel dest, int flags) {
        dest.writeInt(target.step);
    }

}
