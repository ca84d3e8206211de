/*
 * Writes a ColoredTextViewModel as text through CharSequenceBagger, then the extra string, then
 * the color int. The read side fills a blank instance's package-private fields directly and must
 * keep this exact order.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import android.os.Parcel;

import com.norroria.welreza.client.android.ui.shared.bagger.CharSequenceBagger;

public class ColoredTextViewModelParcelablePlease {

    public static void readFromParcel(ColoredTextViewModel target, Parcel in) {
        target.text = new CharSequenceBagger().read(in);
        target.extra = in.readString();
        target.color = in.readInt();
    }

    public static void writeToParcel(ColoredTextViewModel target, Parcel dest, int flags) {
        new CharSequenceBagger().write(target.text, dest, flags);
        dest.writeString(target.extra);
        dest.writeInt(target.color);
    }

}
