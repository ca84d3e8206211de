/*
 * Possible states for a product's info, from OK through blocked and expired.
 */
package ru.ralveno.data.models.products

enum class ProductInfoState {
    OK,
    WAITING,
    ALERT,
    INFO,
    WARNING,
    BLOCKED,
    TEMPORARILY_BLOCKED,
    EXPIRED
}
