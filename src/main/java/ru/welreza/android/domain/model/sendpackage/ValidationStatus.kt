/*
 * Lists validation outcomes; the empty companion object lets extension functions attach to the
 * type.
 */
package ru.welreza.android.domain.model.sendpackage

enum class ValidationStatus {
    VALID_FOR_DELIVERY,
    NEEDS_CORRECTION,
    INVALID,
    UNKNOWN_TYPE;

    companion object
}
