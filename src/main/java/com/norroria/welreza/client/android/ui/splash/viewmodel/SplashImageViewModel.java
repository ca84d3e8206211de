/*
 * Parcelable holder for a text and an enabled flag, so the pair can travel through a Parcel. Both
 * writing and reading delegate to SplashImageViewModelParcelablePlease, which fixes the field
 * order.
 */
package com.norroria.welreza.client.android.ui.splash.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public final class SplashImageViewModel implements Parcelable {

    String text;
    boolean enabled;

    /**
     * Protected so outside code goes through CREATOR, which needs an empty object to fill.
     */
    protected SplashImageViewModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SplashImageViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        // Zero, since the object holds no file descriptors.
        return 0;
    }

    public static final Creator<SplashImageViewModel> CREATOR = new Creator<SplashImageViewModel>() {
        public SplashImageViewModel createFromParcel(Parcel source) {
            SplashImageViewModel target = new SplashImageViewModel();
            SplashImageViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public SplashImageViewModel[] newArray(int size) {
            return new SplashImageViewModel[size];
        }
    };

}
