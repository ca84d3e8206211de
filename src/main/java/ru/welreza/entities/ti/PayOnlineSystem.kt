/*
 * Lists payment systems for Gson; MONEY and ALIEN_PAY use JSON names that differ from their
 * constant names.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

enum class PayOnlineSystem {
    @SerializedName("PB_PAY")
    MONEY,
    @SerializedName("PROMO")
    PROMO,
    @SerializedName("PB_ALIEN_PAY")
    ALIEN_PAY,
    @SerializedName("SBP_SUBSCRIPTION")
    SBP_SUBSCRIPTION
}
