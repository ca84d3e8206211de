/*
 * Container for an Ofzn model paired with an OfznPortfolio restored from the same Parcel. The base
 * constructor reads the model, and the init block then reads the portfolio, substituting an empty
 * one when none was written. writeToParcel appends the portfolio after the base data in that same
 * order. The contract id comes from the portfolio and the card id from the model.
 */
package ru.ralveno.data.models.containers.investments

import android.os.Parcel
import android.os.Parcelable

import ru.ralveno.data.models.containers.ContainerType
import ru.ralveno.postbankdbo.api.model.investments.Ofzn
import ru.ralveno.postbankdbo.api.model.investments.OfznPortfolio

class OfznContainer internal constructor(parcel: Parcel) : BaseInvestmentContainer<Ofzn>(parcel) {

    override fun getContainerType(): ContainerType = ContainerType.OFZN

    /**
     * The !! relies on the init block's fallback to an empty OfznPortfolio. For example, a
     * portfolio id of "3" gives "00003".
     */
    override fun getContractId(): String = "0000" + portfolio!!.id
    override fun getCardId2(): String = "0000" + model.id

    override fun getTitle(): String? = model.displayName

    /**
     * The = null initializer runs before the init block only because it appears earlier in the
     * text, so keep this order.
     */
    var portfolio: OfznPortfolio? = null
        protected set

    init {
        getModel().buyUrl
        getModel().sellUrl
        model.scheduleUrl
        getModel().amount
        // The read position follows the base data, which matches the order used in writeToParcel.
        portfolio = parcel.readParcelable(OfznPortfolio::class.java.classLoader)
        if (portfolio == null) portfolio = OfznPortfolio()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Appended after super's data, because the init block reads in that order.
        parcel.writeParcelable(portfolio, flags)
    }

    companion object {

        @JvmField
        val CREATOR = OfznContainerCreator()
    }

    class OfznContainerCreator : Parcelable.Creator<OfznContainer> {
        override fun createFromParcel(`in`: Parcel): OfznContainer {
            return OfznContainer(`in`)
        }

        override fun newArray(size: Int): Array<OfznContainer?> {
            return arrayOfNulls(size)
        }
    }
}
