package ru.elsator

import org.json.JSONObject

/**
 * One creative of an ad placement in the server's answer: its content, bid and impression id.
 */
internal class Creative2(
    val content: JSONObject,
    val bid: Double,
    val impressionId: String,
)
