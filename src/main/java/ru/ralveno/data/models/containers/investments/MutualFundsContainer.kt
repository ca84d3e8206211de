/*
 * Container for a MutualFunds model that stores nothing beyond the base data, so writeToParcel
 * only delegates to super. The contract id is the model id prefixed with "0000", and the title is
 * the model's display name. The card id is not overridden here, unlike the ClientFund and Ofzn
 * containers.
 */
package ru.ralveno.data.models.containers.investments

import android.os.Parcel
import android.os.Parcelable

import ru.ralveno.data.models.containers.ContainerType
import ru.ralveno.postbankdbo.api.model.investments.MutualFunds

class MutualFundsContainer internal constructor(
        `in`: Parcel) : BaseInvestmentContainer<MutualFunds>(`in`){
    
    override fun getContainerType(): ContainerType = ContainerType.MUTUAL_FUNDS

    /**
     * For example, a model id of "7" gives "00007". If the id is null, Kotlin string concatenation
     * produces "0000null".
     */
    override fun getContractId(): String = "0000" + model.id
    override fun getTitle(): String = getModel().displayName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    init {
        getModel().buyNewURL
        model.analyticsURL
        model.portfolioURL
        model.historyURL
    }

    companion object {

        @JvmField
        val CREATOR = MutualFundsContainerCreator()
    }

    class MutualFundsContainerCreator : Parcelable.Creator<MutualFundsContainer> {
        override fun createFromParcel(`in`: Parcel): MutualFundsContainer {
            return MutualFundsContainer(`in`)
        }

        override fun newArray(size: Int): Array<MutualFundsContainer?> {
            return arrayOfNulls(size)
        }
    }
}
