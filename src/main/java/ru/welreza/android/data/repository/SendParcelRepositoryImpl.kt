/*
 * Holds the draft of a parcel being sent as plain mutable properties in memory, with no
 * persistence or change notification. Callers that share one instance see each other's writes
 * directly. clearSendParcel resets every property to the same empty, false or null value it starts
 * with, so a cleared draft matches a new one.
 */
package ru.welreza.android.data.repository

import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.sendpackage.send.wayselect.Size
import ru.welreza.android.domain.sendpackage.send.wayselect.WeightType
import ru.welreza.entities.sendpackage.CreditCard
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.PromoCoupon

class SendParcelRepositoryImpl : SendParcelRepository {
	override var senderName = ""
	override var recipientName: String = ""
	override var comment: String = ""
	override var destinationIndex: SendParcelInfo.IndexAddress? = null
	override var isInsured: Boolean = false
	override var declaredItem = ""
	override var recipientPhone: String = ""
	override var senderAddress: SendParcelInfo.IndexAddress? = null
	/**
	 * Only stored here; nothing in this class sets it to true.
	 */
	override var isDraftSaved: Boolean = false

	override fun clearSendParcel() {
		// Resets all seventeen properties, including the ones declared below this method.
		senderName = ""
		destinationIndex = null
		addressSuggestion = null
		recipientName = ""
		comment = ""
		declaredItem = ""
		recipientPhone = ""
		senderAddress = null
		isDraftSaved = false
		isInsured = false
		paymentMethod = null
		creditCard = null
		promoCoupon = null
		size = null
		weight = null
		weightType = null
		price = null
	}

	override var creditCard: CreditCard? = null
	override var promoCoupon: PromoCoupon? = null

	override var addressSuggestion: AddressSuggestionResult? = null

	override var paymentMethod: PaymentMethod? = null

	override var size: Size? = null
	/**
	 * Null means not chosen yet, the same as for size, price and weightType.
	 */
	override var weight: Int? = null
	override var price: Int? = null

	override var weightType: WeightType? = null
}
