/*
 * Carries one PosCreditApplicationModel as a BaseContainer and parcels it as a single nested
 * parcelable that CREATOR reads back.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.pos_credit_app.PosCreditApplicationModel

class PosCreditApplicationContainer(val posCreditApplication: PosCreditApplicationModel) : BaseContainer() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(posCreditApplication, flags)
    }

    companion object CREATOR : Parcelable.Creator<PosCreditApplicationContainer> {
        override fun createFromParcel(parcel: Parcel): PosCreditApplicationContainer {
            // This mirrors the single writeParcelable call and resolves the class through the
            // container's loader; a null entry makes the !! throw.
            return PosCreditApplicationContainer(parcel.readParcelable(PosCreditApplicationContainer::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PosCreditApplicationContainer?> {
            return arrayOfNulls(size)
        }

    }
}
