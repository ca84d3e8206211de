/*
 * Pairs a barcode with a mutable BigInteger sort weight and parcels both as strings.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel

import android.os.Parcel
import android.os.Parcelable
import java.math.BigInteger

data class NavigationItem(
    val barcode: String,
    var sortWeight: BigInteger
) : Parcelable {
    /**
     * The weight is parsed back from its decimal text, so read order must match writeToParcel. A
     * null string fails at !!.
     */
    constructor(parcel: Parcel) : this(
        barcode = parcel.readString()!!,
        sortWeight = BigInteger(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcode)
        // Decimal text keeps a weight of any size. For example, 12345678901234567890 round-trips
        // unchanged where a long would overflow.
        parcel.writeString(sortWeight.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavigationItem> {
        override fun createFromParcel(parcel: Parcel): NavigationItem {
            return NavigationItem(parcel)
        }

        override fun newArray(size: Int): Array<NavigationItem?> {
            return arrayOfNulls(size)
        }
    }
}
