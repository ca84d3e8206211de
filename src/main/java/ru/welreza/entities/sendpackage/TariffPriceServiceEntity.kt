package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One price of the tariff price calls: the estimation for one payment method.
 */
data class TariffPriceServiceEntity(
    @SerializedName("tariff") val tariff: DeliveryEstimationEntity,
    @SerializedName("service") val service: PaymentMethod,
) : Serializable
