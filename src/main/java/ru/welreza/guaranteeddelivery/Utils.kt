/*
 * Builds stored messages with a random id and a current UTC timestamp, maps REST methods to
 * numeric codes, and formats dates.
 */
package ru.welreza.guaranteeddelivery

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import ru.welreza.guaranteeddelivery.contract.RestMethodType
import ru.welreza.guaranteeddelivery.storage.entities.RichMessage

/**
 * Defaults are evaluated on each call, so every message gets a fresh UUID and the current time.
 */
fun createRichMessage(
    payloadJsonString: String,
    guid: String = UUID.randomUUID().toString(),
    dateStringISO8601: String = Date().formatIso8601(),
    connectionSettingsJsonString: String,
) =
    RichMessage(
        0,
        guid = guid,
        dateStringISO8601 = dateStringISO8601,
        payload = payloadJsonString,
        connectionSettings = connectionSettingsJsonString
    )

fun RestMethodType.toMethodCode() = when (this) {
    RestMethodType.POST -> 1
    RestMethodType.GET -> 0
}

/**
 * Formats in UTC to whole seconds, followed by a literal Z.
 */
fun Date.formatIso8601(): String {
    val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    val sdf = SimpleDateFormat(pattern, Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(this)
}
