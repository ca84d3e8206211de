/*
 * Wraps a PaymentTool as an entry of the single-choice selector list. It parcels the tool's fields
 * inline rather than through writeParcelable.
 */
package ru.ralveno.data.models.simpleselector

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.payments.operation.PaymentTool

data class SimplePayToolSelectorItem(val paymentTool: PaymentTool) : SimpleSelectorItem() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Writes only the tool's own fields, with no class-name header. Reading must therefore
        // call PaymentTool.CREATOR directly, not readParcelable.
        paymentTool.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimplePayToolSelectorItem> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                SimplePayToolSelectorItem(PaymentTool.CREATOR.createFromParcel(this))
            }

            override fun newArray(size: Int) = arrayOfNulls<SimplePayToolSelectorItem>(size)
        }
    }
}
