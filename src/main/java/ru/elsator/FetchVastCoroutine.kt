/*
 * Opens an HTTP connection to the URL and returns its body stream on status 200. It returns null,
 * after logging, on any other status or on an I/O failure.
 */
package ru.elsator

import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun VastLoader.fetchVastCoroutine(url: String): InputStream? {
    // Network availability is read before the request, so that failures are reported to analytics
    // only when a network was present.
    val hasNetwork = AdUtils2.isNetworkAvailable()
    try {
        val urlConnection: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
        urlConnection.connect()
        if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
            return urlConnection.inputStream
        } else {
            val responseCode = urlConnection.responseCode
            urlConnection.disconnect()
            throw IOException("Connection failed with status: $responseCode")
        }
    } catch (e: IOException) {
        AdLogger.log(Log.DEBUG, null, e)
        if (hasNetwork)
            Analytics2.reportError(e, "vastRedirect", "id: $id, redirectUrl: $url")
        return null
    }
}
