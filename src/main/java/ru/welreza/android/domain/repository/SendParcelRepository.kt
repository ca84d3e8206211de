package ru.welreza.android.domain.repository

import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.sendpackage.send.wayselect.Size
import ru.welreza.android.domain.sendpackage.send.wayselect.WeightType
import ru.welreza.entities.sendpackage.CreditCard
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.PromoCoupon

interface SendParcelRepository {

    fun getWeight(): Int?
    fun saveWeightType(type: WeightType)
    fun getWeightType(): WeightType?
    fun setWeight(weight: Int?)
    /**
     * getSize may return null, but setSize accepts only a non-null Size.
     */
    fun getSize(): Size?
    fun setSize(size: Size)
    /**
     * Price is held as a nullable Int, like the weight.
     */
    fun getPrice(): Int?
    fun setPrice(cost: Int?)
    fun getCreditCard(): CreditCard?
    fun setCreditCard(creditCard: CreditCard?)
    fun getSenderName(): String?
    fun setSenderName(senderName: String?)
    fun getRecipientName(): String?
    fun setRecipientName(recipientName: String?)
    /**
     * The comment reads back as nullable but can only be set to a non-null value.
     */
    fun getComment(): String?
    fun setComment(comment: String)

    fun getAddressSuggestion(): AddressSuggestionResult
    fun saveAddressSuggestion(addressSuggestion: AddressSuggestionResult)

    fun getIsInsured(): Boolean
    fun setIsInsured(isInsured: Boolean)
    fun getDeclaredItem(): String?
    fun setDeclaredItem(declaredItem: String?)

    /**
     * Reads back non-null even though setPaymentMethod accepts null.
     */
    fun getPaymentMethod(): PaymentMethod
    fun setPaymentMethod(paymentMethod: PaymentMethod?)

    fun resetSendParcelInfo()
    fun setPromoCoupon(coupon: PromoCoupon?)
    fun getDestinationIndex(): SendParcelInfo.IndexAddress?
    fun saveDestinationIndex(destinationIndex: SendParcelInfo.IndexAddress?)
}
