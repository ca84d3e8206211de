/*
 * Investment container for an AlfaCapitalInvestContract, restored from a Parcel through
 * BaseInvestmentContainer. It writes and reads nothing beyond the base data, so writeToParcel
 * simply delegates to super. The id and title come straight from the model, and the nested creator
 * rebuilds instances for Android.
 */
package ru.ralveno.data.models.containers.investments

import android.os.Parcel
import android.os.Parcelable

import ru.ralveno.data.models.containers.ContainerType
import ru.ralveno.postbankdbo.api.model.investments.AlfaCapitalInvestContract

class AlfaCapitalInvestContainer : BaseInvestmentContainer<AlfaCapitalInvestContract> {

    constructor(parcel: Parcel) : super(parcel)

    companion object {

        @JvmField
        val CREATOR = AlfaCapitalInvestContainerCreator()
    }

    class AlfaCapitalInvestContainerCreator : Parcelable.Creator<AlfaCapitalInvestContainer> {
        override fun createFromParcel(parcel: Parcel): AlfaCapitalInvestContainer {
            return AlfaCapitalInvestContainer(parcel)
        }

        override fun newArray(size: Int): Array<AlfaCapitalInvestContainer?> {
            return arrayOfNulls(size)
        }
    }

    override fun getContainerType(): ContainerType = ContainerType.ALFA_CAPITAL_INVEST

    override fun getContractId(): String? {
        // The id may be null because the return type allows it, unlike the "0000"-prefixed ids in
        // the other investment containers.
        return model.id
    }

    override fun getTitle(): String? {
        // A missing strategy name becomes an empty string, so this title never returns null in
        // practice.
        return model.strategyName ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is added after the base data, which matches the constructor reading only what super
     * reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }
}
