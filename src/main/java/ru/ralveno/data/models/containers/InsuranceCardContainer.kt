/*
 * Wraps one ConnectedInsuranceService as a BaseModelContainer and parcels it as a single nested
 * parcelable that CREATOR reads back with the container's class loader.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.cardinsurance.ConnectedInsuranceService

class InsuranceCardContainer(val insuranceService: ConnectedInsuranceService) : BaseModelContainer<ConnectedInsuranceService>(insuranceService) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(insuranceService, flags)
    }

    companion object CREATOR : Parcelable.Creator<InsuranceCardContainer> {
        override fun createFromParcel(parcel: Parcel): InsuranceCardContainer {
            // This read must mirror the single writeParcelable call, and a null entry makes the !!
            // throw NullPointerException.
            return InsuranceCardContainer(parcel.readParcelable(InsuranceCardContainer::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<InsuranceCardContainer?> {
            return arrayOfNulls(size)
        }

    }
}
