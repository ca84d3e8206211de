/*
 * Stores SplashImageViewModel as a string followed by one byte, and reads must follow that same
 * order.
 */
package com.norroria.welreza.client.android.ui.splash.viewmodel;

import android.os.Parcel;

public class SplashImageViewModelParcelablePlease {
    public static void readFromParcel(SplashImageViewModel target, Parcel source) {
        target.text = (String) source.readString();
        // Only byte 1 means true: true is written as 1 and false as 0.
        target.enabled = source.readByte() == 1;
    }

    public static void writeToParcel(SplashImageViewModel target, Parcel dest, int flags) {
        dest.writeString(target.text);
        dest.writeByte((byte) (target.enabled ? 1 : 0));
    }
}
