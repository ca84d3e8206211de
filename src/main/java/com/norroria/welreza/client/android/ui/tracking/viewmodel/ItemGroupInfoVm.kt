/*
 * Carries an item group's active and full counts with its complex code, flag and type, and
 * flattens them into an Android Parcel. The constructor reads values back in the same order
 * writeToParcel writes them.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel

import android.os.Parcel
import android.os.Parcelable
import ru.welreza.entities.ti.ComplexType

data class ItemGroupInfoVm(
    val activeCount: Int,
    val complexCode: String?,
    val complexShouldPickUpGroup: Boolean?,
    val complexType: ComplexType,
    val fullCount: Int
) : Parcelable {
    /**
     * Each read must match the write order in writeToParcel, or every later field shifts. A stored
     * 0 comes back as false, so a null flag returns as false.
     */
    constructor(parcel: Parcel) : this(
        activeCount = parcel.readInt(),
        complexCode = parcel.readString(),
        complexShouldPickUpGroup = parcel.readInt() == 1,
        complexType = ComplexType.valueOf(parcel.readString()!!),
        fullCount = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activeCount)
        parcel.writeString(complexCode)
        // Null and false both encode as 0. For example, null is written as 0 and read back as
        // false.
        parcel.writeInt(if (true == complexShouldPickUpGroup) 1 else 0)
        parcel.writeString(complexType.name)
        parcel.writeInt(fullCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemGroupInfoVm> {
        override fun createFromParcel(parcel: Parcel): ItemGroupInfoVm {
            return ItemGroupInfoVm(parcel)
        }

        override fun newArray(size: Int): Array<ItemGroupInfoVm?> {
            return arrayOfNulls(size)
        }
    }
}
