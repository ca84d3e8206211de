/*
 * Parcelable instruction row holding a drawable resource, an optional tint colour, text and an
 * integer type, written and read in that same order.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class MakingParcelInstructionItem(
    @DrawableRes val drawable: Int,
    @ColorInt val drawableTint: Int?,
    val text: CharSequence,
    val type: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 },
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawable)
        parcel.writeInt(drawableTint ?: 0)
        TextUtils.writeToParcel(text, parcel, flags)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MakingParcelInstructionItem> {
        override fun createFromParcel(parcel: Parcel): MakingParcelInstructionItem {
            return MakingParcelInstructionItem(parcel)
        }

        override fun newArray(size: Int): Array<MakingParcelInstructionItem?> {
            return arrayOfNulls(size)
        }
    }
}
