/*
 * Adapts CharSequence fields to Parcel storage by delegating both directions to TextUtils, which
 * keeps parcelable text spans on the round trip instead of flattening the text to a String.
 */
package com.norroria.welreza.client.android.ui.shared.bagger;

import android.os.Parcel;
import android.text.TextUtils;

import com.hannesdorfmann.parcelableplease.ParcelBagger;

public final class CharSequenceBagger implements ParcelBagger<CharSequence> {

    @Override
    public CharSequence read(Parcel source) {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
    }

    @Override
    public void write(CharSequence chars, Parcel dest, int flags) {
        TextUtils.writeToParcel(chars, dest, flags);
    }
}
