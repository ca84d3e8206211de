/*
 * Holds a promo coupon that Gson maps to and from JSON by the keys in SerializedName. It is
 * Serializable, so it can be passed as a whole object.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.LocalDateTime

/**
 * Equality and copy in this data class cover all seven fields, including the private ones.
 */
data class PromoCoupon(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("code")
    val code: String,
    @SerializedName("hid")
    private val hid: String,
    @SerializedName("money")
    val money: Float,
    @SerializedName("periodBegin")
    private val periodBegin: LocalDateTime,
    @SerializedName("periodEnd")
    val periodEnd: LocalDateTime,
    @SerializedName("state")
    private val state: String
) : Serializable
