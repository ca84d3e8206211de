package ru.telvolin.analytics.sdk

/** The mobile operator: its name and the mobile country and network codes. */
internal data class CarrierInfo(
    val carrierId: String?,
    val mobCountryCode: String?,
    val mobCountryNetCode: String?
)
