/*
 * Serialises TextViewModel as its text through CharSequenceBagger, followed by the nullable extra
 * through writeString and readString, which carry null. The subclass helpers repeat these two
 * steps first, so every layout in this package begins the same way.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import android.os.Parcel;

import com.norroria.welreza.client.android.ui.shared.bagger.CharSequenceBagger;

public class TextViewModelParcelablePlease {

    public static void readFromParcel(TextViewModel target, Parcel in) {
        target.text = new CharSequenceBagger().read(in);
        target.extra = in.readString();
    }

    public static void writeToParcel(TextViewModel target, Parcel dest, int flags) {
        new CharSequenceBagger().write(target.text, dest, flags);
        dest.writeString(target.extra);
    }
}
