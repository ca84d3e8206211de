/*
 * Holds one payment's details as read by Gson from the JSON keys given in each field's annotation,
 * and implements Serializable.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * paySystem is read from the key paymentSystem rather than its own name; amounts use BigDecimal,
 * and the five Boolean flags are the only fields declared non-null.
 */
data class PaymentDetailInfo(
    @SerializedName("status")
    val status: CommonPaymentStatus?,
    @SerializedName("amount")
    val amount: BigDecimal?,
    @SerializedName("bonusAmount")
    val bonusAmount: BigDecimal?,
    @SerializedName("paymentDate")
    val paymentDate: String?,
    @SerializedName("paymentSystem")
    val paySystem: PayOnlineSystem?,
    @SerializedName("alienPay")
    val alienPay: Boolean,
    @SerializedName("canBeCanceled")
    val canBeCanceled: Boolean,
    @SerializedName("canBeCreated")
    val canBeCreated: Boolean,
    @SerializedName("currentUserCreator")
    val currentUserCreator: Boolean,
    @SerializedName("currentUserPayer")
    val currentUserPayer: Boolean,
    @SerializedName("sharedUrl")
    val sharedUrl: String?
) : Serializable
