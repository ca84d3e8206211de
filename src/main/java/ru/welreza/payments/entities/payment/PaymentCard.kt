/*
 * Describes a saved payment card that travels between Android components as a Parcelable generated
 * by Parcelize. Equality, hashing and toString use all four fields.
 */
package ru.welreza.payments.entities.payment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentCard(
    val cardUid: String,
    val pan: String,
    private val expiration: String,
    val brand: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentCard

        if (cardUid != other.cardUid) return false
        if (pan != other.pan) return false
        // expiration is private, yet it still takes part in equality, the hash and the toString
        // output, so two cards differing only in expiration are unequal.
        if (expiration != other.expiration) return false
        if (brand != other.brand) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardUid.hashCode()
        result = 31 * result + pan.hashCode()
        result = 31 * result + expiration.hashCode()
        result = 31 * result + brand.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentCard(" +
                "cardUid=$cardUid, " +
                "pan=$pan, " +
                "expiration=$expiration, " +
                "brand=$brand" +
                ")"
    }
}
