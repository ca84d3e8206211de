/*
 * Pairs a ProductRow with delivery estimates keyed by PaymentMethod in the services map. Each
 * ProductRowService also repeats its PaymentMethod in the service field, holds an optional
 * DeliveryEstimation with a day range and price, and lists per-option costs. Every nested type is
 * Serializable, so the whole tree can be passed as one object.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductRowWithEstimationService(
    @SerializedName("product") val product: ProductRow,
    @SerializedName("services") val services: Map<PaymentMethod, ProductRowService>
): Serializable {
    /**
     * A nullable deliveryEstimation lets a payment method appear in the map without an estimate.
     */
    data class ProductRowService (
        @SerializedName("service") val service: PaymentMethod,

        @SerializedName("deliveryEstimation") val deliveryEstimation: DeliveryEstimation?,
        @SerializedName("productOptions") val productOptions: List<ProductOptionCost>
    ): Serializable {
        /**
         * minDays and maxDays bound the delivery time and money is the price; oldPrice and bonus
         * are optional.
         */
        data class DeliveryEstimation (
            @SerializedName("maxDays") val maxDays: Int,
            @SerializedName("minDays") val minDays: Int,
            @SerializedName("money") val money: Double,
            @SerializedName("optionCost") val optionCost: OptionCost?,
            @SerializedName("oldPrice") val oldPrice: Double?,
            @SerializedName("bonus") val bonus: BonusPrice?
        ): Serializable {
            /**
             * Each field is one option's cost and stays null when omitted.
             */
            data class OptionCost(
                @SerializedName("enclose") val enclose: Double?,
                @SerializedName("sms1") val sms1: Double?,
                @SerializedName("sms2") val sms2: Double?,
                @SerializedName("value") val value: Double?,
                @SerializedName("caution") val caution: Double?,
                @SerializedName("electronic_notification") val electronicNotification: Double?,
                @SerializedName("oversized") val oversize: Double?,
                @SerializedName("paymentUponReceiptCost") val paymentUponReceiptCost: Double?,
                @SerializedName("legal_electronic_notification") val legalElectronicNotification: Double?
            ): Serializable
        }
        /**
         * Because cost defaults to null, Kotlin code can build an entry from its option alone.
         */
        data class ProductOptionCost(
            @SerializedName("cost") val cost: Double? = null,
            @SerializedName("option") val option: OptionName?
        ): Serializable
    }
}
