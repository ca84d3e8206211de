/*
 * Base for investment product containers: the image name comes from the BaseFundModel, and card
 * and contract are always null. Subclasses supply the container type, id and title, and they layer
 * any extra parcel fields after this base data.
 */
package ru.ralveno.data.models.containers.investments

import android.os.Parcel

import ru.ralveno.data.models.containers.contracts.BaseContractContainer
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model
import ru.ralveno.postbankdbo.api.model.investments.BaseFundModel

/**
 * Карточка инвестиционного продукта.
 */
abstract class BaseInvestmentContainer<MODEL : BaseFundModel> : BaseContractContainer<MODEL> {
    constructor(parcel: Parcel) : super(parcel)

    override fun getImageName2(): String {
        return model.imageName
    }

    /**
     * Investment products carry no card or contract object, so code that reads these for any
     * investment container gets null.
     */
    override fun getCard(): CardDbo2Model? {
        return null
    }

    override fun getContract(): ContractDbo2Model? {
        return null
    }
}
