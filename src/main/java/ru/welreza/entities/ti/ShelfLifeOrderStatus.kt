/*
 * Enumerates shelf-life order states: created, finished, canceled or unknown.
 */
package ru.welreza.entities.ti

enum class ShelfLifeOrderStatus {
    CREATED,
    FINISHED,
    CANCELED,
    UNKNOWN;
}
