/*
 * Base view model that pairs a CharSequence text with an optional String extra. It gives value
 * equality over both and parcels them through TextViewModelParcelablePlease. The coloured
 * subclasses chain to its constructors and reuse its equals and hashCode through super.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * Текст
 */
@ParcelablePlease
public class TextViewModel implements Parcelable {

    public static final Creator<TextViewModel> CREATOR = new Creator<TextViewModel>() {
        @Override
        public TextViewModel createFromParcel(Parcel source) {
            TextViewModel target = new TextViewModel();
            TextViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public TextViewModel[] newArray(int size) {
            return new TextViewModel[size];
        }
    };

    /**
     * Package-private so the parcel helpers in this package can assign it directly. equals and
     * hashCode call methods on it, so both expect it to be non-null.
     */
    CharSequence text;
    String extra;

    /**
     * Gives a non-null text before a parcel helper overwrites the fields.
     */
    TextViewModel() {
        this("");
    }

    public TextViewModel(CharSequence text) {
        this(text, null);
    }

    public TextViewModel(CharSequence text, String extra) {
        this.text = text;
        this.extra = extra;
    }

    public CharSequence getText() {
        return text;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextViewModel)) {
            return false;
        }
        TextViewModel m = (TextViewModel) o;
        if (!m.text.equals(this.text)) {
            return false;
        }
        // Extra must match as well; a null extra matches only another null extra.
        if (m.extra != null) {
            return m.extra.equals(this.extra);
        }
        return this.extra == null;
    }

    @Override
    public int hashCode() {
        // Example: a text hash of 5 and an extra hash of 7 give 5 * 31 + 7 = 162; a null extra
        // adds nothing.
        int hash = text.hashCode() * 31;
        if (extra != null) {
            hash += extra.hashCode();
        }
        return hash;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }
}
