/*
 * Holds the display data for one tracked item in a short list row and carries it across a Parcel.
 * The fields are package-private, so ShortTrackedItemViewModelMapper fills them and
 * ShortTrackedItemViewModelParcelablePlease writes and reads them directly. The getters turn the
 * text models into plain strings and supply defaults when the content description is absent.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;
import com.norroria.welreza.client.android.ui.shared.viewmodel.ColoredTextViewModel;
import com.norroria.welreza.client.android.ui.shared.viewmodel.TextViewModel;

@ParcelablePlease
public final class ShortTrackedItemViewModel implements Parcelable {

    String mBarcode;

    boolean mGiven;

    @DrawableRes
    int mIcon;

    TextViewModel mTitle;

    TextViewModel mStatusDescription;

    @Nullable
    ColoredTextViewModel mContentDescription;

    /**
     * Package-private, so only the mapper and CREATOR create instances, and both fill the fields
     * right after.
     */
    ShortTrackedItemViewModel() {
    }

    @NonNull
    public String getBarcode() {
        return mBarcode;
    }

    public boolean isGiven() {
        return mGiven;
    }

    @DrawableRes
    public int getIcon() {
        return mIcon;
    }

    /**
     * Assumes mTitle was set: a null title makes this throw NullPointerException, and the same
     * holds for the status description below.
     */
    @NonNull
    public String getTitle() {
        return mTitle.getText().toString();
    }

    @Nullable
    public String getTitleTypeface() {
        // The typeface is the text model's extra value and may be null.
        return mTitle.getExtra();
    }

    @NonNull
    public String getStatusDescription() {
        return mStatusDescription.getText().toString();
    }

    @Nullable
    public String getStatusDescriptionTypeface() {
        return mStatusDescription.getExtra();
    }

    public boolean hasContentDescription() {
        return mContentDescription != null;
    }

    @NonNull
    public String getContentDescription() {
        // With no content description this returns an empty string, and the color getter below
        // returns Color.TRANSPARENT, so callers that accept these defaults need not check
        // hasContentDescription first.
        return mContentDescription != null ? mContentDescription.getText().toString() : "";
    }

    @ColorInt
    public int getContentDescriptionColor() {
        return mContentDescription != null ? mContentDescription.getColor() : Color.TRANSPARENT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order on the wire is kept in the helper; CREATOR reads through the same
        // helper, so the two stay in step.
        ShortTrackedItemViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<ShortTrackedItemViewModel> CREATOR = new Creator<ShortTrackedItemViewModel>() {
        @Override
        public ShortTrackedItemViewModel createFromParcel(Parcel source) {
            // Starts from an empty instance and lets the helper fill each field from the parcel.
            ShortTrackedItemViewModel shortTrackedItemViewModel = new ShortTrackedItemViewModel();
            ShortTrackedItemViewModelParcelablePlease.readFromParcel(shortTrackedItemViewModel, source);
            return shortTrackedItemViewModel;
        }

        @Override
        public ShortTrackedItemViewModel[] newArray(int size) {
            return new ShortTrackedItemViewModel[size];
        }
    };
}
