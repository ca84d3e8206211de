/*
 * Writes and reads the four fields in one fixed order: postal code, address, flag, loading. The
 * read side must match that order, or values land in the wrong fields.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

import android.os.Parcel;

import com.norroria.welreza.client.android.ui.po.viewmodel.CurrentLoadingViewModel;

public class PostOfficeSuggestionViewModelParcelablePlease {

    public static void readFromParcel(PostOfficeSuggestionViewModel target, Parcel source) {
        target.postalCode = source.readString();
        target.address = source.readString();
        // The flag travels as a byte: true is written as 1 and false as 0, and only 1 reads back
        // as true.
        target.pochtomat =  ((byte) source.readByte()) == 1;
        target.loading = (CurrentLoadingViewModel) source.readSerializable();
    }

    public static void writeToParcel(PostOfficeSuggestionViewModel target, Parcel dest, int flags) {
        dest.writeString(target.postalCode);
        dest.writeString(target.address);
        dest.writeByte((byte) (target.pochtomat ? 1 : 0));
        dest.writeSerializable(target.loading);
    }
}
