/*
 * Holds a text, a details kind and an optional barcode, and passes them through an Android Parcel.
 * The kind travels as its enum name, and unrecognised names fall back to UNKNOWN on reading.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class ItemRPODetails(
    val text: String,
    val type: ItemPRODetailsType,
    val barcode: String?
) : Parcelable {
    /**
     * Reads text, type name and barcode in the order writeToParcel writes them. A null text
     * becomes an empty string, while a null type name fails at !!.
     */
    constructor(parcel: Parcel) : this(
        text = parcel.readString() ?: "",
        type = ItemPRODetailsType.fromName(parcel.readString()!!),
        barcode = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type.name)
        parcel.writeString(barcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class ItemPRODetailsType {
        NOTIFICATION,
        SOURCE,
        UNKNOWN;

        companion object {
            /**
             * Compares each constant's name in turn. For example, "SOURCE" gives SOURCE and
             * "OTHER" gives UNKNOWN, so unlike valueOf it never throws.
             */
            fun fromName(name: String): ItemPRODetailsType {
                return ItemPRODetailsType.values().find { it.name == name } ?: UNKNOWN
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemRPODetails> {
        override fun createFromParcel(parcel: Parcel): ItemRPODetails {
            return ItemRPODetails(parcel)
        }

        override fun newArray(size: Int): Array<ItemRPODetails?> {
            return arrayOfNulls(size)
        }
    }
}
