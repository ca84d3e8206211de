/*
 * Wraps a CreditCardContractModel as a card-less contract container that can be restored from a
 * Parcel. The base class reads the model from the parcel, and this class adds no fields of its
 * own. Contract and title both come from that model, and the nested creator rebuilds instances for
 * Android's Parcelable machinery.
 */
package ru.ralveno.data.models.containers.contracts

import android.os.Parcel
import android.os.Parcelable

import ru.ralveno.data.models.containers.ContainerType
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model
import ru.ralveno.postbankdbo.api.model.contract.CreditCardContractModel

class SpareWalletContainer : BaseContractContainer<CreditCardContractModel> {

    /**
     * The model itself serves as the contract, so callers get the same object that getModel
     * returns.
     */
    override fun getContract(): ContractDbo2Model = getModel()

    override fun getTitle(): String = getModel().displayName

    override fun getContainerType(): ContainerType = ContainerType.SPARE_WALLET

    /**
     * This container has no card, so card-based logic must handle null here.
     */
    override fun getCard(): CardDbo2Model? = null

    internal constructor(`in`: Parcel) : super(`in`)

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = SpareWalletContainerCreator()
    }

    class SpareWalletContainerCreator : Parcelable.Creator<SpareWalletContainer> {
        override fun createFromParcel(`in`: Parcel): SpareWalletContainer {
            return SpareWalletContainer(`in`)
        }

        override fun newArray(size: Int): Array<SpareWalletContainer?> {
            return arrayOfNulls(size)
        }
    }
}
