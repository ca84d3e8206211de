/*
 * Holds a postal code, a complaint list and an optional role name, and lets them travel between
 * Android components as a Parcelable.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModels

class CombinedEvaluationViewModel(
    val mPostalCode: String,
    val mComplaint: ComplaintViewModels,
    val role: String?,
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them: postal code, complaints, role.
     * The postal code and the complaints must be present or the !! throws, while the role may be
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(ComplaintViewModels::class.java.classLoader)!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mPostalCode)
        parcel.writeParcelable(mComplaint, flags)
        parcel.writeString(role)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CombinedEvaluationViewModel> {
        override fun createFromParcel(parcel: Parcel): CombinedEvaluationViewModel {
            return CombinedEvaluationViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CombinedEvaluationViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
