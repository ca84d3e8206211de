/*
 * Holds the send-parcel form as mutable properties that callers read and write. The nullable ones
 * mark choices that may be absent, while the non-null text and flags always hold a value.
 * clearSendParcel is the single reset call for the whole form.
 */
package ru.welreza.android.domain.repository

import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.sendpackage.send.wayselect.Size
import ru.welreza.android.domain.sendpackage.send.wayselect.WeightType
import ru.welreza.entities.sendpackage.CreditCard
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.PromoCoupon

interface SendParcelRepository {

    var weight: Int?
    var weightType: WeightType?
    var size: Size?
    var price: Int?
    var creditCard: CreditCard?
    var senderName: String
    var recipientName: String
    var comment: String

    var addressSuggestion: AddressSuggestionResult?

    var isInsured: Boolean
    var declaredItem: String

    /**
     * Nullable like the card, so an unchosen payment method and an unchosen card are both null.
     */
    var paymentMethod: PaymentMethod?

    fun clearSendParcel()
    /**
     * A null value means no coupon is held.
     */
    var promoCoupon: PromoCoupon?
    var destinationIndex: SendParcelInfo.IndexAddress?

    /** The confirmation screen's draft: the recipient's phone, the sender's address and whether a draft is kept. */
    var recipientPhone: String
    var senderAddress: SendParcelInfo.IndexAddress?
    var isDraftSaved: Boolean
}
