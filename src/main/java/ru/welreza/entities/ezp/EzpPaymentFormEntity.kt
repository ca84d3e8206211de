package ru.welreza.entities.ezp

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.welreza.entities.ti.DeliveryPaymentKindType

/**
 * Данные для формы оплаты e-commerce
 */
data class EzpPaymentFormEntity(
    @SerializedName("letterId")
    val letterId: String,
    @SerializedName("paymentUrl")
    val paymentUrl: String,
    @SerializedName("successUrl")
    val successUrl: String,
    @SerializedName("failedUrl")
    val failedUrl: String,
    @SerializedName("canceledUrl")
    val canceledUrl: String,
    @SerializedName("paymentKind")
    val paymentKind: DeliveryPaymentKindType
): Serializable
