package ru.telvolin.analytics.sdk

import org.json.JSONObject

/** Reads the collector's deep-link answer: a JSON object with its "location" and its "params". */
internal object CookieParser {
    fun parse(body: String): DeepLinkPayload {
        val json = JSONObject(body)
        val params = json.optJSONObject("params")
        return DeepLinkPayload(
            json.optString("location"),
            params?.keys()?.asSequence()?.associateWith { params.get(it) } ?: emptyMap()
        )
    }
}
