/*
 * Holds one int, step, which starts at -1, and sends it through an Android Parcel by handing both
 * directions to AppEvaluationViewModelParcelablePlease. CREATOR builds a blank instance and lets
 * the helper overwrite step, so the -1 default lasts only until a parcelled value is read.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * View model for app evaluation
 */
@ParcelablePlease
public final class AppEvaluationViewModel implements Parcelable {
    public static final Creator<AppEvaluationViewModel> CREATOR = new Creator<AppEvaluationViewModel>() {
        @Override
        public AppEvaluationViewModel createFromParcel(Parcel source) {
            AppEvaluationViewModel model = new AppEvaluationViewModel();
            AppEvaluationViewModelParcelablePlease.readFromParcel(model, source);
            return model;
        }

        @Override
        public AppEvaluationViewModel[] newArray(int size) {
            return new AppEvaluationViewModel[size];
        }
    };

    /**
     * Package-private so the parcel helper in this package can assign it directly.
     */
    int step = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppEvaluationViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    private @interface Step {
    }
}
