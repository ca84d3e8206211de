/*
 * Holds an operator name and message text, both nullable. Both are written as plain strings, so
 * any styling on a CharSequence is lost and the values come back as String.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel

import android.os.Parcel
import android.os.Parcelable

class MessageTextViewModel(
    @JvmField val operatorName: CharSequence?,
    @JvmField val text: CharSequence?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        operatorName = parcel.readString(),
        text = parcel.readString()
    )

    /**
     * The write order, name then text, must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorName?.toString())
        parcel.writeString(text?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageTextViewModel> {
        override fun createFromParcel(parcel: Parcel): MessageTextViewModel {
            return MessageTextViewModel(parcel)
        }

        override fun newArray(size: Int): Array<MessageTextViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
