/*
 * Email confirmation state, where NONE is a separate case from NOT_CONFIRMED.
 */
package ru.welreza.android.domain.model.ns

enum class EmailConfirmationStatus {
    NONE,
    CONFIRMED,
    NOT_CONFIRMED;
}
