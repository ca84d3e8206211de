/*
 * Wraps an image uri string as a Parcelable value, so image items can be written to a Parcel and
 * read back.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.os.Parcel
import android.os.Parcelable

data class ImageModel(val uri: String) : Parcelable {
    /**
     * Reads the single string that writeToParcel wrote. If that string reads back as null, the !!
     * throws.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            return ImageModel(parcel)
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls(size)
        }
    }

}
