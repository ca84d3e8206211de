/*
 * Holds one agreement string and carries it across a Parcel, writing and reading that single
 * string in the same order.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement.viewmodel

import android.os.Parcel
import android.os.Parcelable

class SignUpAgreementViewModel() : Parcelable {

    var agreementText: String = ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(agreementText)
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel fails here with a NullPointerException, so the writer
        // must always have stored a value.
        agreementText = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<SignUpAgreementViewModel> {
        override fun createFromParcel(parcel: Parcel) = SignUpAgreementViewModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SignUpAgreementViewModel>(size)
    }
}
