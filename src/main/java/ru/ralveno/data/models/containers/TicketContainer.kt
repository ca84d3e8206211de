/*
 * Wraps one TicketModel as a BaseModelContainer and parcels it as a single nested parcelable that
 * CREATOR reads back.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.tickets.TicketModel

class TicketContainer(val ticket: TicketModel) : BaseModelContainer<TicketModel>(ticket) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(ticket, flags)
    }

    companion object CREATOR : Parcelable.Creator<TicketContainer> {
        override fun createFromParcel(parcel: Parcel): TicketContainer {
            // A null entry in the parcel makes the !! throw NullPointerException.
            return TicketContainer(parcel.readParcelable(TicketContainer::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<TicketContainer?> {
            return arrayOfNulls(size)
        }

    }
}
