/*
 * Parses a response body as JSON and returns its maId in a CookieMatchingResponse, or null if it
 * is absent.
 */
package ru.telvolin.analytics.sdk

import okhttp3.ResponseBody
import org.json.JSONObject

internal object MaIdResponseParser {
    @JvmStatic
    fun parseMaId(body: ResponseBody): CookieMatchingResponse? {
        val json = JSONObject(body.string())
        return if (json.has("maId")) CookieMatchingResponse(json.getString("maId")) else null
    }
}
