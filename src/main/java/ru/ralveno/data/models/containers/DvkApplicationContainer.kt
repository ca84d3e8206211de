/*
 * Holds one ServiceMappingModel and parcels it as a nested parcelable; CREATOR hands the parcel to
 * a Parcel constructor that restores it.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.dashboard.ServiceMappingModel

class DvkApplicationContainer(val dvkApplication: ServiceMappingModel) : BaseContainer() {

    /**
     * The cast throws if the parcel held null or a different Parcelable, so this read and
     * writeToParcel must stay paired.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(ServiceMappingModel::class.java.classLoader) as ServiceMappingModel
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(dvkApplication, flags)
    }

    /**
     * Zero means the contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DvkApplicationContainer> {

        override fun createFromParcel(parcel: Parcel): DvkApplicationContainer {
            return DvkApplicationContainer(parcel)
        }

        override fun newArray(size: Int): Array<DvkApplicationContainer?> {
            return arrayOfNulls(size)
        }
    }
}
