/*
 * Lets invoice rows of different kinds travel through a Parcel as one type. writeToParcel writes
 * classId first and then the subclass fields, and CREATOR reads that id back to pick the subclass
 * creator that reads the rest. An unknown id throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice

import android.os.Parcel
import android.os.Parcelable

abstract class InvoiceItemViewModel : Parcelable {

    @InvoiceItemViewModelType
    abstract val classId: Int

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(classId)
        writeFields(p, flags)
    }

    /**
     * Subclasses write only their own fields here, since the id is already written, and their
     * CREATORs must read starting just after it.
     */
    abstract fun writeFields(dest: Parcel, flags: Int)

    companion object CREATOR : Parcelable.Creator<InvoiceItemViewModel> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemViewModel {
            return when (parcel.readInt()) {
                InvoiceItemViewModelType.SIMPLE -> {
                    SimpleInvoiceItemViewModel.CREATOR.createFromParcel(parcel)
                }
                InvoiceItemViewModelType.STATUS -> {
                    SimpleInvoiceStatusItemViewModel.CREATOR.createFromParcel(parcel)
                }
                else -> {
                    throw IllegalStateException("getClassId() should return only InvoiceItemViewModelType")
                }
            }
        }

        override fun newArray(size: Int): Array<InvoiceItemViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
