/*
 * Lists the kinds of header a HeaderContainer can carry, parcelled by constant name.
 */
package ru.ralveno.data.models.containers

enum class HeaderType {
    PRODUCTS, TICKETS, CREDITS, DEPOSITS, THIRD_PARTY_CARD, INVESTMENTS, FUNDRAISES, HIDDEN, INSURANCES
}
