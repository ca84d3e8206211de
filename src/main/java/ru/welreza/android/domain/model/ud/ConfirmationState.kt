/*
 * Mutable phone and email confirmation flags, both false until set.
 */
package ru.welreza.android.domain.model.ud

data class ConfirmationState(
    var isPhoneConfirmed: Boolean = false,
    var isEmailConfirmed: Boolean = false,
)
