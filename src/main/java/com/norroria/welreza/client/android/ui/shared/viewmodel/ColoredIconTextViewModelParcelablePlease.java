/*
 * Serialises a ColoredIconTextViewModel field by field in a fixed order: text through
 * CharSequenceBagger, then extra, color and icon. The read side must consume exactly that order,
 * so a new field has to go in the same position in both methods.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import android.os.Parcel;

import com.norroria.welreza.client.android.ui.shared.bagger.CharSequenceBagger;

public class ColoredIconTextViewModelParcelablePlease {
    public static void readFromParcel(ColoredIconTextViewModel target, Parcel in) {
        target.text = new CharSequenceBagger().read(in);
        target.extra = in.readString();
        target.color = in.readInt();
        target.icon = in.readInt();
    }

    public static void writeToParcel(ColoredIconTextViewModel target, Parcel dest, int flags) {
        new CharSequenceBagger().write(target.text, dest, flags);
        dest.writeString(target.extra);
        dest.writeInt(target.color);
        dest.writeInt(target.icon);
    }
}
