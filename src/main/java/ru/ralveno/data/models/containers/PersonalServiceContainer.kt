/*
 * Wraps one PersonalService as a BaseModelContainer and parcels it as a single nested parcelable
 * that CREATOR reads back.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.contract.PersonalService

class PersonalServiceContainer(val personalService: PersonalService) : BaseModelContainer<PersonalService>(personalService) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(personalService, flags)
    }

    companion object CREATOR : Parcelable.Creator<PersonalServiceContainer> {
        override fun createFromParcel(parcel: Parcel): PersonalServiceContainer {
            // The container's class loader finds the stored class, and a null entry makes the !!
            // throw NullPointerException.
            return PersonalServiceContainer(parcel.readParcelable(PersonalServiceContainer::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PersonalServiceContainer?> {
            return arrayOfNulls(size)
        }

    }
}
