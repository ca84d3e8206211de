/*
 * Container for an OfznPortfolio model that adds no parcel data of its own. Both reading and
 * writing go entirely through BaseInvestmentContainer. The contract id is the model id with a
 * "0000" prefix, and the title is the model's display name. The card id is not overridden here.
 */
package ru.ralveno.data.models.containers.investments

import android.os.Parcel
import android.os.Parcelable

import ru.ralveno.data.models.containers.ContainerType
import ru.ralveno.postbankdbo.api.model.investments.BrokerFundState
import ru.ralveno.postbankdbo.api.model.investments.OfznPortfolio

class OfznPortfolioContainer internal constructor(parcel: Parcel) : BaseInvestmentContainer<OfznPortfolio>(parcel) {
    
    override fun getContainerType(): ContainerType = ContainerType.OFZN_PORTFOLIO

    /**
     * For example, a model id of "42" yields "000042".
     */
    override fun getContractId(): String = "0000" + model.id
    override fun getTitle(): String? = model.displayName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only base data is written, which matches the constructor reading nothing extra.
        super.writeToParcel(parcel, flags)
    }

    init {
        model.buyNewUrl
        model.totalScheduleUrl
        model.brokerAccounts?.any { it.state == BrokerFundState.PENDING }
    }

    companion object {

        @JvmField
        val CREATOR = OfznPortfolioContainerCreator()
    }

    class OfznPortfolioContainerCreator : Parcelable.Creator<OfznPortfolioContainer> {
        override fun createFromParcel(`in`: Parcel): OfznPortfolioContainer {
            return OfznPortfolioContainer(`in`)
        }

        override fun newArray(size: Int): Array<OfznPortfolioContainer?> {
            return arrayOfNulls(size)
        }
    }
}
