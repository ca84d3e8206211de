/*
 * Pairs a ProductData with service info keyed by PaymentMethod, where each ServiceInfo carries a
 * delivery estimate and priced options. Each ServiceInfo also holds its own PaymentMethod in
 * service, alongside the map key it is stored under.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductDataServices(
    @SerializedName("product") val product: ProductData,
    @SerializedName("services") val services: Map<PaymentMethod, ServiceInfo>
) : Serializable {

    /**
     * A plain class, so two ServiceInfo objects are equal only if they are the same instance.
     */
    class ServiceInfo(
        @SerializedName("service") val service: PaymentMethod,
        @SerializedName("deliveryEstimation") val deliveryEstimation: DeliveryEstimation,
        @SerializedName("productOptions") val productOptions: List<ProductOptions>
    ) : Serializable {

        /**
         * money is a required Double, while optionCost, oldPrice and bonus are nullable and come
         * back null when JSON omits them.
         */
        data class DeliveryEstimation(
            @SerializedName("maxDays") val maxDays: Int,
            @SerializedName("minDays") val minDays: Int,
            @SerializedName("money") val money: Double,
            @SerializedName("optionCost") val optionCost: OptionCost?,
            @SerializedName("oldPrice") val oldPrice: Double?,
            @SerializedName("bonus") val bonus: Bonus?
        ): Serializable {
            /**
             * Every cost here is nullable, so each fee needs a null check before it is added to a
             * total.
             */
            data class OptionCost(
                @SerializedName("enclose") val enclose: Double?,
                @SerializedName("sms1") val sms1: Double?,
                @SerializedName("sms2") val sms2: Double?,
                @SerializedName("value") val value: Double?,
                @SerializedName("caution") val caution: Double?
            ): Serializable
        }

        /**
         * This ProductOptions, used by ServiceInfo's productOptions list, adds a nullable cost and
         * is a separate type from ProductData.ProductOptions, which holds only the option.
         */
        data class ProductOptions(
            @SerializedName("cost") val cost: Double?,
            @SerializedName("option") val option: OptionName
        ): Serializable
    }
}
