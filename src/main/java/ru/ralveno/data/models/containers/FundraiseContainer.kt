/*
 * Wraps one FundraiseGeneral as a data class, so equals and hashCode compare the wrapped model,
 * and parcels it as one nested parcelable.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.fundraise.FundraiseGeneral

data class FundraiseContainer(val fundraiseGeneral: FundraiseGeneral) : BaseModelContainer<FundraiseGeneral>(fundraiseGeneral) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fundraiseGeneral, flags)
    }

    companion object CREATOR : Parcelable.Creator<FundraiseContainer> {
        override fun createFromParcel(parcel: Parcel): FundraiseContainer {
            // Reads back the single value writeToParcel wrote, and a null entry makes the !! throw
            // NullPointerException.
            return FundraiseContainer(parcel.readParcelable(FundraiseContainer::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<FundraiseContainer?> {
            return arrayOfNulls(size)
        }

    }
}
