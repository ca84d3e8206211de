/*
 * Gson-mapped penalty record with due and price dates, name, receiver, paid and payable sums with
 * and without discount, a pay flag and a status; implementing Serializable lets it travel through
 * Java serialization.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import org.joda.time.LocalDateTime

/**
 * Each JSON key equals its property name; nullable types allow absent keys to decode as null.
 */
data class TrackedItemEzpPenaltyInfo(
        @SerializedName("dueDate")
        val dueDate: LocalDateTime?,

        @SerializedName("currentPriceDate")
        val currentPriceDate: LocalDateTime?,

        @SerializedName("name")
        val name: String,

        @SerializedName("receiver")
        val receiver: String,

        @SerializedName("summPaid")
        val summPaid: BigDecimal?,

        @SerializedName("summToPay")
        val summToPay: BigDecimal?,

        @SerializedName("summToPayWithoutDiscount")
        val summToPayWithoutDiscount: BigDecimal?,

        @SerializedName("shouldPay")
        val shouldPay: Boolean?,

        @SerializedName("status")
        val status: PenaltyStatus?
): Serializable
