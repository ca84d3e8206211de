/*
 * Carries the four URLs of a customs payment between Android components. These are the page to
 * open and the success, failure and cancel callback addresses. It writes them to a Parcel and
 * reads them back in the same order.
 */
package com.norroria.welreza.client.android.ui.payment.viewmodel

import android.os.Parcel
import android.os.Parcelable

class CustomsPaymentInfoViewModel(
        val mActivationUrl: String,
        val mSuccessUrl: String,
        val mFailedUrl: String,
        val mCancelUrl: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomsPaymentInfoViewModel> {
        override fun createFromParcel(parcel: Parcel): CustomsPaymentInfoViewModel {
            return CustomsPaymentInfoViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomsPaymentInfoViewModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them, and the non-null assertion
     * throws if any of them is null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mActivationUrl)
        parcel.writeString(mSuccessUrl)
        parcel.writeString(mFailedUrl)
        parcel.writeString(mCancelUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
