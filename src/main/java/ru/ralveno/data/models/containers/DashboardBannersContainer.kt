/*
 * Wraps one DashboardBanners model so it can travel through a Parcel. It writes the model as a
 * single nested parcelable and reads it back through CREATOR.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.config.DashboardBanners

class DashboardBannersContainer(val banners: DashboardBanners) : BaseModelContainer<DashboardBanners>(banners) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(banners, flags)
    }

    companion object CREATOR : Parcelable.Creator<DashboardBannersContainer> {
        override fun createFromParcel(parcel: Parcel): DashboardBannersContainer {
            // This read must match exactly what writeToParcel wrote, and a null entry in the
            // parcel makes the !! throw NullPointerException.
            return DashboardBannersContainer(parcel.readParcelable(DashboardBannersContainer::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<DashboardBannersContainer?> {
            return arrayOfNulls(size)
        }
    }

}
