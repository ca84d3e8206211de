/*
 * Parcelable holder for the agreement text that lets the fragment keep loaded text across
 * recreation. The parcel carries only that one string.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement

import android.os.Parcel
import android.os.Parcelable

class UserAgreementViewModel() : Parcelable {

    var text: String = ""

    private constructor(parcel: Parcel) : this() {
        // The assertion holds for parcels written by writeToParcel, because text is a non-null
        // String.
        text = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAgreementViewModel> {
        override fun createFromParcel(parcel: Parcel): UserAgreementViewModel {
            return UserAgreementViewModel(parcel)
        }

        override fun newArray(size: Int): Array<UserAgreementViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
