/*
 * Wraps an optional list of payment cards, and its equality delegates to the list's own equals.
 */
package ru.welreza.payments.entities.payment

class PaymentCardsList(
    val cards: List<PaymentCard>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentCardsList

        if (cards != other.cards) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, and two wrappers with null cards are equal.
        return cards?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PaymentCardsList(cards=$cards)"
    }
}
