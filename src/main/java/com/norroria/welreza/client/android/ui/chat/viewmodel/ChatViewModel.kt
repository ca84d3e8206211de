/*
 * Parcelable wrapper for the list of chat messages: the list is written as a typed list and read
 * back through MessageViewModel.CREATOR.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class ChatViewModel(
    val messages: List<MessageViewModel>
) : Parcelable {

    /**
     * The `!!` throws if the parcel holds a null list at this position; the result is copied into
     * a read-only list.
     */
    private constructor(parcel: Parcel) : this(
        messages = parcel.createTypedArrayList(MessageViewModel.CREATOR)!!.toList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(messages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatViewModel> {
        override fun createFromParcel(parcel: Parcel): ChatViewModel {
            return ChatViewModel(parcel)
        }

        override fun newArray(size: Int): Array<ChatViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
