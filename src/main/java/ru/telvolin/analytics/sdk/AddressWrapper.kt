package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/** Обёртка адреса */
@RestrictTo
data class AddressWrapper(
    val locality: String = "",
    val countryCode: String = ""
)
