/*
 * Carries the source id, target id and amount used to prefill the wallet, and passes them as a
 * Parcelable. Each of the three fields may be null. They are written and read in the same order:
 * fromId, toId, amount.
 */
package ru.ralveno.data.models.sparewallet

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.api.model.base.MoneyModel

/**
 * Параметры для предзаполнения кошелька
 */
data class PresetWalletParams(
    val fromId: String?,
    val toId: String?,
    val amount: MoneyModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(fromId)
            writeString(toId)
            // writeParcelable accepts null and writes a marker for it, so a missing amount comes
            // back as null from readParcelable.
            writeParcelable(amount, flag)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PresetWalletParams> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                PresetWalletParams(
                    readString(),
                    readString(),
                    readParcelable(PresetWalletParams::class.java.classLoader)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PresetWalletParams>(size)
        }
    }
}
