/*
 * Pairs a phone number with an integer smsLength value.
 */
package ru.welreza.android.domain.usecase.delivery

data class PhoneConfirmationData(
    val phone: String,
    val smsLength: Int,
)
