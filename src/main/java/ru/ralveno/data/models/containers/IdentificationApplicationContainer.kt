/*
 * Holds one IdentificationApplication and parcels it as a nested parcelable; CREATOR rebuilds it
 * through the Parcel constructor, which reads that same single value.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.identification.IdentificationApplication

class IdentificationApplicationContainer(val identificationApplication: IdentificationApplication) : BaseContainer() {

    /**
     * IdentificationApplication's class loader resolves the stored class, and the cast throws if
     * the entry is null or of another type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(IdentificationApplication::class.java.classLoader) as IdentificationApplication
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(identificationApplication, flags)
    }

    /**
     * Zero means no file descriptors are present.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdentificationApplicationContainer> {

        override fun createFromParcel(parcel: Parcel): IdentificationApplicationContainer {
            return IdentificationApplicationContainer(parcel)
        }

        override fun newArray(size: Int): Array<IdentificationApplicationContainer?> {
            return arrayOfNulls(size)
        }
    }
}
