/*
 * Moves a UserAgreementViewModel's text into a Parcel and back; readFromParcel must consume fields
 * in the order writeToParcel wrote them.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement;

import android.os.Parcel;

@SuppressWarnings("all")
public class UserAgreementViewModelParcelablePlease {
    public static void writeToParcel(UserAgreementViewModel src, Parcel dest, int flags) {
        dest.writeString(src.getText());
    }

    public static void readFromParcel(UserAgreementViewModel job, Parcel in) {
        job.setText(in.readString());
    }
}
