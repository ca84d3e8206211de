/*
 * Holds the outcome of an early repayment for the final screen: status, payment date, paid and
 * needed amounts, and contract id. It passes between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with
 * matching read and write calls.
 */
package ru.ralveno.data.models.payments.finalscreen

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.api.model.base.MoneyModel
import java.util.Date

data class EarlyRepaymentFinalModel(
    val status: EarlyRepaymentFinalStatus,
    val paymentDate: Date?,
    val paymentAmount: MoneyModel?,
    val needMoneyAmount: MoneyModel?,
    val contractId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            // The status is stored by constant name, so renaming a constant breaks reading a
            // parcel written before the rename, because valueOf throws on an unknown name.
            writeString(status.name)
            // The date is Java-serialized and may be null. It is read back with a cast to Date?.
            writeSerializable(paymentDate)
            writeParcelable(paymentAmount, flag)
            writeParcelable(needMoneyAmount, flag)
            writeString(contractId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EarlyRepaymentFinalModel> {
            // Reads fields in the exact order writeToParcel wrote them. The nested MoneyModel
            // values are resolved with this class's class loader.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                EarlyRepaymentFinalModel(
                    EarlyRepaymentFinalStatus.valueOf(readString()!!),
                    readSerializable() as Date?,
                    readParcelable(EarlyRepaymentFinalModel::class.java.classLoader),
                    readParcelable(EarlyRepaymentFinalModel::class.java.classLoader),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EarlyRepaymentFinalModel>(size)
        }
    }
}
