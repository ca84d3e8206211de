/*
 * Pairs a ChatDataParamType key with a string value and parcels both as strings, with the key
 * stored by its constant name.
 */
package ru.ralveno.data.models.chat

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ChatDataParam(
    val key: ChatDataParamType,
    val value: String
):Parcelable,Serializable {
    override fun describeContents()  = 0
    override fun writeToParcel(p: Parcel, i: Int) {
        p.writeString(key.name)
        p.writeString(value)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatDataParam> = Creator()
    }

    class Creator:Parcelable.Creator<ChatDataParam>{
        /**
         * valueOf throws IllegalArgumentException when the stored name matches no constant, and
         * the !! fails on a null string.
         */
        override fun createFromParcel(p: Parcel) = ChatDataParam(ChatDataParamType.valueOf(p.readString()!!),
            p.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ChatDataParam>(size)

    }
}
