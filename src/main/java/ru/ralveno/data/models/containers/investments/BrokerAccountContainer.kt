/*
 * Container for a BrokerAccount that also carries an OfznPortfolio. The base constructor first
 * reads the model from the Parcel. The init block then reads the portfolio from the same position,
 * and writeToParcel writes it after the base data, so the read and write order match. The contract
 * id is built from the portfolio and the card id from the model.
 */
package ru.ralveno.data.models.containers.investments

import android.os.Parcel
import android.os.Parcelable

import ru.ralveno.data.models.containers.ContainerType
import ru.ralveno.postbankdbo.api.model.investments.BrokerAccount
import ru.ralveno.postbankdbo.api.model.investments.BrokerFundState
import ru.ralveno.postbankdbo.api.model.investments.OfznPortfolio

class BrokerAccountContainer internal constructor(
        parcel: Parcel): BaseInvestmentContainer<BrokerAccount>(parcel) {
    
    override fun getContainerType(): ContainerType = ContainerType.BROKER_ACCOUNT

    /**
     * The init block guarantees that portfolio is non-null, so the !! holds. For example, a
     * portfolio id of "12" gives "000012".
     */
    override fun getContractId(): String = "0000" + portfolio!!.id
    override fun getCardId2(): String = "0000" + model.id

    override fun getTitle(): String? = model.displayName

    /**
     * This property has no initializer, so the value set by the init block below is the one that
     * stays.
     */
    var portfolio: OfznPortfolio?
        protected set

    init {
        model.transferMoneyUrl
        model.state == BrokerFundState.PENDING
        // This read runs after the super constructor has consumed the base data, so it picks up
        // exactly what writeToParcel appended.
        portfolio = parcel.readParcelable(OfznPortfolio::class.java.classLoader)
        // When no portfolio was written, an empty OfznPortfolio is used so that getContractId
        // never hits null.
        if (portfolio == null) portfolio = OfznPortfolio()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // This must stay after super.writeToParcel, because the init block reads the portfolio
        // only after the base data.
        parcel.writeParcelable(portfolio, flags)
    }

    companion object {

        @JvmField
        val CREATOR = BrokerAccountContainerCreator()
    }

    class BrokerAccountContainerCreator : Parcelable.Creator<BrokerAccountContainer> {
        override fun createFromParcel(`in`: Parcel): BrokerAccountContainer {
            return BrokerAccountContainer(`in`)
        }

        override fun newArray(size: Int): Array<BrokerAccountContainer?> {
            return arrayOfNulls(size)
        }
    }
}
