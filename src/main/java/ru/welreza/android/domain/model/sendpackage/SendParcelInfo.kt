/*
 * Bundles a parcel's sender and recipient addresses, weight, optional dimensions, chosen product,
 * payment method and optional card or coupon. It implements Serializable, as does the nested
 * address type. The recipient accessors prefer a recipient found by phone suggestion and otherwise
 * fall back to the destination address.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.CreditCard
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.ProductRowWithEstimationService
import ru.welreza.entities.sendpackage.PromoCoupon
import ru.welreza.entities.sendpackage.Recipient

data class SendParcelInfo(
    val from: IndexAddress,
    val to: IndexAddress,
    val weightGram: Int,
    val length: Int?,
    val width: Int?,
    val height: Int?,
    val productInfo: ProductRowWithEstimationService,
    val recipientByPhoneSuggestion: Recipient? = null,
    val selectedPaymentMethod: PaymentMethod,
    val creditCard: CreditCard? = null,
    val promoCoupon: PromoCoupon? = null,
    val isPickerAvailable: Boolean = false

) : Serializable {
    data class IndexAddress(
        val index: Int,
        val address: String,
        val addressType: AddressType = AddressType.REGULAR,
        val addressGUID: String? = null,
        val addressEng: String?,
        val city: String? = null,
        val countryId: Int? = null,
        val displayAddress: String?,
        val isReadyToSend: Boolean = true
    ) : Serializable {
        /**
         * An index of -1 means there is no index: 101000 with "Main St 1" gives "101000, Main St
         * 1", while -1 gives just "Main St 1".
         */
        fun getIndexedAddress() = if (this.index != -1) "${this.index}, ${this.address}" else this.address
        companion object
    }

    /**
     * The suggested recipient is used only when it has an address; if the suggestion's address is
     * null, this falls back to the to address.
     */
    fun getRecipientDisplay(): String = recipientByPhoneSuggestion?.let { recipient ->
        recipient.address?.let { "${recipient.index}, $it" }
    } ?: to.getIndexedAddress()

    /**
     * Takes the suggested recipient's index when there is one, otherwise the index of the to
     * address.
     */
    fun getRecipientIndex(): Int = recipientByPhoneSuggestion?.index?.toInt() ?: to.index
}
