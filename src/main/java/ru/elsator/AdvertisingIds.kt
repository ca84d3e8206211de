/*
 * Pairs an advertising id with an mClientId string.
 */
package ru.elsator

internal class AdvertisingIds(
    val advertisingId: String,
    val mClientId: String
)
