/*
 * Holds one invoice row and makes it Parcelable. The row has text, an optional amount, a payment
 * flag and an optional top padding. The Parcel constructor must read the fields in the order
 * writeFields writes them: text, amount, flag, padding. The CREATOR companion rebuilds instances
 * through that constructor.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class SimpleInvoiceItemViewModel constructor(
        val text: CharSequence,
        val amount: CharSequence?,
        val needPayment: Boolean,
        val topPadding: Float?
) : InvoiceItemViewModel() {

    /**
     * The fixed identifier 0 tells this row apart from other InvoiceItemViewModel subclasses, such
     * as the status row, which returns 1.
     */
    override val classId: Int
        get() = 0

    /**
     * readValue returns a boxed value or null, so the safe cast keeps an absent padding as null
     * instead of throwing.
     */
    constructor(parcel: Parcel) : this(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            parcel.readByte() != 0.toByte(),
            parcel.readValue(Int::class.java.classLoader) as? Float)

    override fun writeFields(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(text, parcel, 0)
        TextUtils.writeToParcel(amount, parcel, 0)
        // The flag goes out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (needPayment) 1 else 0)
        parcel.writeValue(topPadding)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleInvoiceItemViewModel) return false
        if (text != other.text) return false
        if (amount != other.amount) return false
        if (needPayment != other.needPayment) return false
        if (topPadding != other.topPadding) return false
        return true
    }

    /**
     * Null fields add 0. For example, a null amount and padding with needPayment false give
     * ((h*31)*31+1237)*31, where h is the text hash.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + needPayment.hashCode()
        result = 31 * result + (topPadding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SimpleInvoiceItemViewModel(mText=$text, mAmount=$amount, mIsNeedPayment=$needPayment, mTopPadding=$topPadding)"
    }

    companion object CREATOR : Parcelable.Creator<SimpleInvoiceItemViewModel> {
        override fun createFromParcel(parcel: Parcel): SimpleInvoiceItemViewModel {
            return SimpleInvoiceItemViewModel(parcel)
        }

        override fun newArray(size: Int): Array<SimpleInvoiceItemViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
