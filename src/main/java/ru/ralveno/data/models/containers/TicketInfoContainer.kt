/*
 * Wraps one TicketInfoModel as a BaseModelContainer and parcels it as a single nested parcelable
 * that CREATOR reads back.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.tickets.TicketInfoModel

class TicketInfoContainer(val ticketInfo: TicketInfoModel) : BaseModelContainer<TicketInfoModel>(ticketInfo) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(ticketInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<TicketInfoContainer> {
        override fun createFromParcel(parcel: Parcel): TicketInfoContainer {
            // Reads the value writeToParcel wrote, using the container's class loader; a null
            // entry makes the !! throw.
            return TicketInfoContainer(parcel.readParcelable(TicketInfoContainer::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<TicketInfoContainer?> {
            return arrayOfNulls(size)
        }

    }
}
