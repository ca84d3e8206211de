/*
 * Penalty states without @SerializedName, so Gson reads exactly these constant names.
 */
package ru.welreza.entities.ti

enum class PenaltyStatus {
    PAID,
    FAILED,
    UNDEFINED,
    TEMPORALLY_UNAVAILABLE,
    CANCELED,
    WAIT,
    PARTIALLY,
    FAKE
}
