/*
 * Carries one DebitCardApplication as a BaseContainer and parcels it as a single nested parcelable
 * that CREATOR reads back.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.cardorder.DebitCardApplication

class DebitCardApplicationContainer(val application: DebitCardApplication) : BaseContainer() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(application, flags)
    }

    companion object CREATOR : Parcelable.Creator<DebitCardApplicationContainer> {
        override fun createFromParcel(parcel: Parcel): DebitCardApplicationContainer {
            // The container's class loader resolves the stored class, and if the parcel held null
            // the !! throws NullPointerException.
            return DebitCardApplicationContainer(parcel.readParcelable(DebitCardApplicationContainer::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<DebitCardApplicationContainer?> {
            return arrayOfNulls(size)
        }

    }
}
