/*
 * Serializable Gson model of a payment's state: status, amounts, who created and pays it, a share
 * URL and the paying system, with flags derived from that system.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

data class CommonPaymentInfo(
    @SerializedName(value = "status") val status: CommonPaymentStatus?,
    @SerializedName(value = "amount") val amount: BigDecimal?,
    @SerializedName(value = "bonusAmount") val bonusAmount: BigDecimal?,
    @SerializedName(value = "paymentDate") val paymentDate: String?,
    @SerializedName(value = "paymentSystem") val paySystem: PaymentSystem?,
    @SerializedName(value = "alienPay") val alienPay: Boolean,
    @SerializedName(value = "canBeCanceled") val canBeCanceled: Boolean,
    @SerializedName(value = "canBeCreated") val canBeCreated: Boolean,
    @SerializedName(value = "currentUserCreator") val currentUserCreator: Boolean,
    @SerializedName(value = "currentUserPayer") val currentUserPayer: Boolean,
    @SerializedName(value = "sharedUrl") val sharedUrl: String?,
    @SerializedName(value = "ezpSupported") val isEzpSupported: Boolean = false
) : Serializable {

    /**
     * These compare with ==, so a null paySystem makes each of them false.
     */
    val isAlienPaySystem get() = paySystem == PaymentSystem.ALIEN_PAY
    val isPromoSystem get() = paySystem == PaymentSystem.PROMO
    val isSbpSubscriptionSystem get() = paySystem == PaymentSystem.SBP_SUBSCRIPTION

    /**
     * JSON names differ from constant names, e.g. "PB_PAY" reads as MONEY; with Gson a name
     * matching no constant leaves paySystem null, so all three flags read false.
     */
    enum class PaymentSystem {
        @SerializedName(value = "PB_PAY")
        MONEY,

        @SerializedName(value = "PROMO")
        PROMO,

        @SerializedName(value = "PB_ALIEN_PAY")
        ALIEN_PAY,

        @SerializedName(value = "SBP_SUBSCRIPTION")
        SBP_SUBSCRIPTION
    }
}
