/*
 * Adds an int icon to the coloured text model and parcels the whole object (the inherited text,
 * extra and color, then icon) through ColoredIconTextViewModelParcelablePlease. Its own CREATOR
 * replaces the parent's, so unparcelling yields this subclass and not a plain
 * ColoredTextViewModel.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * Красочный текст с иконкой
 */
@ParcelablePlease
public class ColoredIconTextViewModel extends ColoredTextViewModel {

    public static final Creator<ColoredIconTextViewModel> CREATOR = new Creator<ColoredIconTextViewModel>() {
        @Override
        public ColoredIconTextViewModel createFromParcel(Parcel source) {
            ColoredIconTextViewModel target = new ColoredIconTextViewModel();
            ColoredIconTextViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public ColoredIconTextViewModel[] newArray(int size) {
            return new ColoredIconTextViewModel[size];
        }
    };

    /**
     * Zero when built with the empty constructor; written to the parcel after color.
     */
    int icon;

    public ColoredIconTextViewModel() {
    }

    /**
     * Passes text and color up; extra stays null through the parent's two-argument constructor.
     */
    public ColoredIconTextViewModel(String text, int color, int icon) {
        super(text, color);
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ColoredIconTextViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }
}
