/*
 * Lists payment kinds whose JSON strings equal the constant names, with UNKNOWN as one explicit
 * constant.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

enum class DeliveryPaymentKindType {
    @SerializedName("PB_PAYMENT") PB_PAYMENT,
    @SerializedName("QR_PAYMENT") QR_PAYMENT,
    @SerializedName("SBP_SUBSCRIPTION") SBP_SUBSCRIPTION,
    @SerializedName("PB_PAYMENT_ONE_CLICK") PB_PAYMENT_ONE_CLICK,
    @SerializedName("UNKNOWN") UNKNOWN
}
