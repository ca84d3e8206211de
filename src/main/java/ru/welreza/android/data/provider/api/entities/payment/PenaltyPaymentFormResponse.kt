/*
 * Penalty payment response from Gson: payment, success and canceled URLs with the payment kind.
 */
package ru.welreza.android.data.provider.api.entities.payment

import com.google.gson.annotations.SerializedName
import ru.welreza.entities.ti.DeliveryPaymentKindType

/**
 * Internal visibility keeps it inside this module.
 */
internal class PenaltyPaymentFormResponse(
    @SerializedName("paymentUrl")
    val paymentUrl: String,
    @SerializedName("successUrl")
    val successUrl: String,
    @SerializedName("canceledUrl")
    val canceledUrl: String,
    @SerializedName("paymentKind")
    val paymentKind: DeliveryPaymentKindType
)
