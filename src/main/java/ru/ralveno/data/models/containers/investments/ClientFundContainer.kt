/*
 * Mutual-fund product container holding a ClientFund model plus a MutualFunds object restored from
 * the same Parcel. The base data is read first, then funds. writeToParcel writes funds after the
 * base data, keeping the two orders matched. The contract id comes from funds and the card id from
 * the model, each prefixed with "0000".
 */
package ru.ralveno.data.models.containers.investments

import android.os.Parcel
import android.os.Parcelable

import ru.ralveno.data.models.containers.ContainerType
import ru.ralveno.postbankdbo.api.model.investments.ClientFund
import ru.ralveno.postbankdbo.api.model.investments.MutualFunds

/**
 * Паевой инвест продукт.
 */
class ClientFundContainer internal constructor(parcel: Parcel) : BaseInvestmentContainer<ClientFund>(parcel) {

    override fun getContainerType(): ContainerType = ContainerType.CLIENT_FUND

    /**
     * The init block replaces a null funds with an empty MutualFunds, so !! does not fail here.
     * For example, an id of "5" yields "00005".
     */
    override fun getContractId(): String = "0000" + funds!!.id
    override fun getCardId2(): String = "0000" + model.id

    override fun getTitle(): String? = model.fundName

    /**
     * Kotlin runs initializers in text order, so this = null must stay above the init block, or it
     * would wipe the value read from the parcel.
     */
    var funds: MutualFunds? = null
        protected set

    init {
        getModel().buyURL
        model.infoURL
        model.sellURL
        model.analyticsURL
        model.fundHistoryURL
        // This reads the value that writeToParcel appends after the base data.
        funds = parcel.readParcelable(MutualFunds::class.java.classLoader)
        if (funds == null) funds = MutualFunds()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The write order mirrors the read order in init: base data first, then funds.
        parcel.writeParcelable(funds, flags)
    }

    companion object {

        @JvmField
        val CREATOR = ClientFundContainerCreator()
    }

    class ClientFundContainerCreator : Parcelable.Creator<ClientFundContainer> {
        override fun createFromParcel(`in`: Parcel): ClientFundContainer {
            return ClientFundContainer(`in`)
        }

        override fun newArray(size: Int): Array<ClientFundContainer?> {
            return arrayOfNulls(size)
        }
    }
}
