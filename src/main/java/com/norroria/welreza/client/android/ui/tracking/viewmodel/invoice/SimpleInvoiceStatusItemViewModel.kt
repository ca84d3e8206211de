/*
 * Holds an invoice status row: text plus an optional amount, drawable, drawable color and top
 * padding. Every optional field defaults to null, so callers pass only what they need. It parcels
 * the same way as the plain invoice row. writeFields and the Parcel constructor share one field
 * order: text, amount, drawable, color, padding. Equality and hashing cover all five fields.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class SimpleInvoiceStatusItemViewModel(
        val text: CharSequence,
        val amount: CharSequence? = null,
        val drawable: Int? = null,
        val drawableColor: Int? = null,
        val topPadding: Float? = null
) : InvoiceItemViewModel() {

    /**
     * Identifier 1 marks this subclass and differs from the plain row's 0.
     */
    override val classId: Int
        get() = 1

    /**
     * Each nullable number goes through writeValue and readValue, which record a null marker, so
     * an absent drawable, color or padding comes back as null.
     */
    constructor(parcel: Parcel) : this(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Float
    )

    override fun writeFields(parcel: Parcel, flags: Int) {
        // TextUtils writes the text together with any spans the framework can parcel, so styled
        // text survives the round trip.
        TextUtils.writeToParcel(text, parcel, 0)
        TextUtils.writeToParcel(amount, parcel, 0)
        parcel.writeValue(drawable)
        parcel.writeValue(drawableColor)
        parcel.writeValue(topPadding)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleInvoiceStatusItemViewModel) return false
        if (text != other.text) return false
        if (amount != other.amount) return false
        if (drawable != other.drawable) return false
        if (drawableColor != other.drawableColor) return false
        if (topPadding != other.topPadding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        // A null optional field contributes 0 before the next multiply by 31, which keeps the hash
        // consistent with equals.
        result = 31 * result + (drawable?.hashCode() ?: 0)
        result = 31 * result + (drawableColor?.hashCode() ?: 0)
        result = 31 * result + (topPadding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SimpleInvoiceStatusItemViewModel(mText=$text, mAmount=$amount, mDrawable=$drawable, mDrawableColor=$drawableColor, mTopPadding=$topPadding)"
    }

    companion object CREATOR : Parcelable.Creator<SimpleInvoiceStatusItemViewModel> {
        override fun createFromParcel(parcel: Parcel): SimpleInvoiceStatusItemViewModel {
            return SimpleInvoiceStatusItemViewModel(parcel)
        }

        override fun newArray(size: Int): Array<SimpleInvoiceStatusItemViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
