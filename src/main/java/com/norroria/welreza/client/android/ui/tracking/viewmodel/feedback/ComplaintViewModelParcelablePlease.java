/*
 * Reads and writes a complaint's two strings to a Parcel. readFromParcel must consume the fields
 * in exactly the order writeToParcel emits them: title, then description.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback;

import android.os.Parcel;

public class ComplaintViewModelParcelablePlease {

    public static void readFromParcel(ComplaintViewModel target, Parcel in) {
        target.title = in.readString();
        target.description = in.readString();
    }

    public static void writeToParcel(ComplaintViewModel target, Parcel dest, int flags) {
        dest.writeString(target.title);
        dest.writeString(target.description);
    }

}
