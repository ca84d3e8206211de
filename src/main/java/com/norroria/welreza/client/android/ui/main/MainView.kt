/*
 * Declares the main screen's view contract, covering tab selection, counters and badges, messages,
 * chat-rate events and the loader. It also defines Message, a parcelable value the view can be
 * handed.
 */
package com.norroria.welreza.client.android.ui.main

import android.os.Parcel
import android.os.Parcelable
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.view.BaseView

interface MainView : BaseView {
    /**
     * Parcelled by hand: the constructor below must read the fields in the same order that
     * writeToParcel writes them (title, message, timestamp).
     */
    data class Message(
        val mTitle: String,
        val mMessage: String,
        val mTimestamp: Long,
    ) : Parcelable {
        /**
         * !! throws if a null string is read. writeToParcel only writes the non-null properties,
         * so parcels it produced always satisfy this.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mTitle)
            parcel.writeString(mMessage)
            parcel.writeLong(mTimestamp)
        }

        override fun describeContents(): Int = 0

        /**
         * Named CREATOR so the Android parcel machinery can find it as the static field it
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(parcel)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }
    fun setSelectedTab(tabId: Int)
    fun setTabCounter(count: Int)
    fun showMessage(message: Message)
    fun showChatRateEvent(event: NotificationEvents.ChatRateEvent)
    fun setTabBadge(tabId: Int, visible: Boolean)
    fun hideLoader()
}
