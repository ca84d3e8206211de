/*
 * Holds an impression's JSON content, its price and its impression id.
 */
package ru.elsator

import org.json.JSONObject

internal class ImpressionData2(
    val content: JSONObject,
    val price: Double,
    val impressionId: String,
)
