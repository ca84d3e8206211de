/*
 * Extends the text model with an int color that takes part in equality and hashing, and parcels
 * text, extra and color through ColoredTextViewModelParcelablePlease. equals tests only
 * instanceof, so any subclass instance compares equal when its color, text and extra match.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * Красочный текст
 */
@ParcelablePlease
public class ColoredTextViewModel extends TextViewModel {

    public static final Creator<ColoredTextViewModel> CREATOR = new Creator<ColoredTextViewModel>() {
        @Override
        public ColoredTextViewModel createFromParcel(Parcel source) {
            ColoredTextViewModel target = new ColoredTextViewModel();
            ColoredTextViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public ColoredTextViewModel[] newArray(int size) {
            return new ColoredTextViewModel[size];
        }
    };
    int color;

    /**
     * Protected, so only subclasses and code in this package, such as CREATOR, build the blank
     * instances that the parcel helper then fills.
     */
    protected ColoredTextViewModel() {
    }

    public ColoredTextViewModel(CharSequence text, int color) {
        this(text, null, color);
    }

    public ColoredTextViewModel(CharSequence text, String extra, int color) {
        super(text, extra);

        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        // Rejects null and any object that is not a ColoredTextViewModel, including a plain
        // TextViewModel.
        if (!(o instanceof ColoredTextViewModel)) {
            return false;
        }

        if (((ColoredTextViewModel) o).color != this.color) {
            return false;
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Example: color 2 with a parent hash h gives 62 + h; int overflow wraps without error.
        return (this.color * 31) + super.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ColoredTextViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }
}
