/*
 * Carries the data for the final screen of a piggy-bank operation. It holds display texts, image
 * names, amounts with before and after balances, contracts, operation id, error flag and account
 * key, and passes them as a Parcelable. writeToParcel and createFromParcel share one fixed field
 * order. Adding, removing or reordering a field needs the same change in both, or every later
 * field is read from the wrong position. Only operationId, isError and accountKey are non-null;
 * all other fields may be null.
 */
package ru.ralveno.data.models.sparewallet

import account.AccountKey
import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.api.model.base.MoneyModel

/**
 * Модель финальной операции для копилки
 */
data class FinalOperationDto(
    val stateDisplayName: String?,
    val toImageName: String?,
    val description: String?,
    val amount: MoneyModel?,
    val fee: MoneyModel?,
    val fromImageName: String?,
    val paymentToolDisplayName: String?,
    val paymentToolAmountBefore: MoneyModel?,
    val paymentToolAmountAfter: MoneyModel?,
    val contractFrom: String?,
    val contractTo: String?,
    val operationId: String,
    val isError: Boolean,
    val accountKey: AccountKey
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(stateDisplayName)
            writeString(toImageName)
            writeString(description)
            writeParcelable(amount, flag)
            writeParcelable(fee, flag)
            writeString(fromImageName)
            writeString(paymentToolDisplayName)
            writeParcelable(paymentToolAmountBefore, flag)
            writeParcelable(paymentToolAmountAfter, flag)
            writeString(contractFrom)
            writeString(contractTo)
            writeString(operationId)
            // Parcel has no boolean writer, so the flag is stored as 1 or 0 and read back as
            // readInt() != 0.
            writeInt(if (isError) 1 else 0)
            // The key is written inline with no type header, matching
            // AccountKey.CREATOR.createFromParcel on the read side.
            accountKey.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinalOperationDto> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                FinalOperationDto(
                    readString(),
                    readString(),
                    readString(),
                    readParcelable(FinalOperationDto::class.java.classLoader),
                    readParcelable(FinalOperationDto::class.java.classLoader),
                    readString(),
                    readString(),
                    readParcelable(FinalOperationDto::class.java.classLoader),
                    readParcelable(FinalOperationDto::class.java.classLoader),
                    readString(),
                    readString(),
                    readString()!!,
                    readInt() != 0,
                    AccountKey.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FinalOperationDto>(size)
        }
    }
}
