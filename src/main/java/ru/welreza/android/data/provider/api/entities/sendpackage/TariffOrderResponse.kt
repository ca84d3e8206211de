/*
 * Tariff order result: barcode, payment page with cancel, failure and success URLs, one-click
 * status, nullable shared URL and payment kind.
 */
package ru.welreza.android.data.provider.api.entities.sendpackage

import com.google.gson.annotations.SerializedName
import ru.welreza.entities.ti.DeliveryPaymentKindType

data class TariffOrderResponse(
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("paymentUrl")
    val paymentURL: String,
    @SerializedName("canceledUrl")
    val cancelURL: String,
    @SerializedName("failedUrl")
    val failedURL: String,
    @SerializedName("successUrl")
    val successURL: String,
    @SerializedName("oneclickStatus")
    val oneClickStatus: String,
    @SerializedName("sharedUrl")
    val sharedUrl: String?,
    @SerializedName("paymentKind")
    val paymentKind: DeliveryPaymentKindType
)
