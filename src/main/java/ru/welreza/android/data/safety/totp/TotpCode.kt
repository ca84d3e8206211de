package ru.welreza.android.data.safety.totp

/**
 * A one-time code as TotpAlgorithm computes it: the decimal digits, left-padded with zeros.
 */
data class TotpCode(val value: String)
