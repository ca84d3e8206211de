/*
 * Maps the server's mixed-case customs payment strings, such as "NeedPayment", to upper-case
 * constants, so JSON must use the annotated names.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

enum class CustomsPaymentStatus {
    @SerializedName("None") NONE,
    @SerializedName("NeedPayment") NEED_PAYMENT,
    @SerializedName("NotConfirmed") NOT_CONFIRMED,
    @SerializedName("PaymentConfirmed") PAYMENT_CONFIRMED,
    @SerializedName("PrepaymentConfirmed") PREPAYMENT_CONFIRMED,
    @SerializedName("NotSure") NOT_SURE
}
