/*
 * Carries barcode image pixels with their width and height, a caption text and a scale factor
 * across Parcel boundaries. The secondary constructor reads the fields in the order writeToParcel
 * writes them: pixels, width, height, text, scale. Changing the order on one side only shifts
 * every later field.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.barcode

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class BarcodeViewModel(
    val pixels: IntArray,
    val width: Int,
    val height: Int,
    val text: CharSequence,
    val scale: Float
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createIntArray()!!,
        parcel.readInt(),
        parcel.readInt(),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeIntArray(pixels)
        parcel.writeInt(width)
        parcel.writeInt(height)
        TextUtils.writeToParcel(text, parcel, 0)
        parcel.writeFloat(scale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarcodeViewModel> {
        override fun createFromParcel(parcel: Parcel): BarcodeViewModel {
            return BarcodeViewModel(parcel)
        }

        override fun newArray(size: Int): Array<BarcodeViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
