/*
 * Holds the online payment details of a tracked item as read by Gson, with helpers that test which
 * payment system was used.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TrackedItemPayOnlineInfo(
    @SerializedName("amount") val amount: BigDecimal?,
    @SerializedName("paymentDate") val paymentDate: String?,
    @SerializedName("status") val status: CommonPaymentStatus?,
    @SerializedName("paymentSystem") val paySystem: PayOnlineSystem?,
    @SerializedName("bonusAmount") val bonusAmount: BigDecimal?,
    @SerializedName("currentUserCreator") val isCurrentUserCreator: Boolean?
) {

    /**
     * Each check returns false when paySystem is null, because null never equals an enum constant.
     */
    fun isAlienPay(): Boolean = paySystem == PayOnlineSystem.ALIEN_PAY

    fun isPromo(): Boolean = paySystem == PayOnlineSystem.PROMO

    fun isSbpSubscription(): Boolean = paySystem == PayOnlineSystem.SBP_SUBSCRIPTION
}
