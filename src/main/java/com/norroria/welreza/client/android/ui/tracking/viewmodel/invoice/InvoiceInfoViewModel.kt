/*
 * Groups invoice lines into five categories and makes the group Parcelable. The secondary
 * constructor reads the lists in exactly the order writeToParcel writes them, so both orders must
 * change together.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice

import android.os.Parcel
import android.os.Parcelable

data class InvoiceInfoViewModel(
    val customsPaymentItems: ArrayList<InvoiceItemViewModel>,
    val customsDuty: ArrayList<InvoiceItemViewModel>,
    val cashOnDeliveryItems: ArrayList<InvoiceItemViewModel>,
    val compulsoryPaymentItems: ArrayList<InvoiceItemViewModel>,
    val invoiceItems: ArrayList<InvoiceItemViewModel>
) : Parcelable {

    /**
     * Each readItems call consumes the next typed list, so swapping two arguments would put items
     * in the wrong category.
     */
    constructor(parcel: Parcel) : this(
        parcel.readItems(),
        parcel.readItems(),
        parcel.readItems(),
        parcel.readItems(),
        parcel.readItems()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(customsPaymentItems)
        parcel.writeTypedList(customsDuty)
        parcel.writeTypedList(cashOnDeliveryItems)
        parcel.writeTypedList(compulsoryPaymentItems)
        parcel.writeTypedList(invoiceItems)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceInfoViewModel> {

        private fun Parcel.readItems(): ArrayList<InvoiceItemViewModel> {
            // Fills a new list using InvoiceItemViewModel.CREATOR to rebuild each element.
            return ArrayList<InvoiceItemViewModel>().also { readTypedList(it, InvoiceItemViewModel.CREATOR) }
        }

        override fun createFromParcel(parcel: Parcel): InvoiceInfoViewModel {
            return InvoiceInfoViewModel(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceInfoViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
