/*
 * Carries the four PEP activation URLs to the screen as a Parcelable, so an Android Bundle or
 * Intent can store and restore them.
 */
package com.norroria.welreza.client.android.ui.auth.pep.viewmodel

import android.os.Parcel
import android.os.Parcelable

@Suppress("ParcelCreator")
class PepActivationInfoViewModel(
    val mActivationUrl: String,
    val mSuccessUrl: String,
    val mFailedUrl: String,
    val mRetryUrl: String
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; the !! throws if a stored
     * string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mActivationUrl)
        parcel.writeString(mSuccessUrl)
        parcel.writeString(mFailedUrl)
        parcel.writeString(mRetryUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PepActivationInfoViewModel> {
        override fun createFromParcel(parcel: Parcel): PepActivationInfoViewModel {
            return PepActivationInfoViewModel(parcel)
        }

        override fun newArray(size: Int): Array<PepActivationInfoViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
