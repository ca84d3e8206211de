/*
 * Carries a letter's send, read and penalty data, read from JSON by Gson using the SerializedName
 * keys.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Gson may create this without calling the constructor, which skips Kotlin defaults.
 */
data class TrackedItemEzpInfo(
    @SerializedName("letterId")
    val letterId: String?,
    @SerializedName("sent")
    val sent: Boolean = false,
    @SerializedName("readTimestamp")
    val readTimestamp: Long?,
    @SerializedName("shouldPay")
    private val shouldPay: Boolean?,
    @SerializedName("penaltyStatus")
    val penaltyStatus: PenaltyStatus?,
    @SerializedName("summToPay")
    private val summToPay: BigDecimal?,
    @SerializedName("time")
    val time: Long? = null
)
