/*
 * Sends one GET request for cookie matching through a client that does not follow redirects, then
 * reports the status code, a success flag and the parsed body as a Result2.
 */
package ru.telvolin.analytics.sdk

import android.net.TrafficStats
import android.net.Uri
import ru.telvolin.analytics.sdk.logger.Logger

internal class CookieMatchingRequest(
    private val source: TrackerNetworkClient,
    private val matchingId: String?,
    private val uri: Uri,
) {

    suspend fun execute(): Result2<DeepLinkPayload> {
        TrafficStats.setThreadStatsTag(1)
        val client = source.getDisabledRedirectsClient()
        val response = HttpRequestFactory.executeRequest(
            client = client,
            request = HttpRequestFactory.buildGetRequest(matchingId, uri),
            configuration = source.getConfigProvider().settings
        )
        val body = response?.body
        Logger.v("MTSA_NETWORK", "Status cookie matching:${response?.code}")
        // No response gives code -1; success needs both a response and a body.
        return Result2(
            response?.code ?: -1,
            response != null && body != null,
            body?.string()?.let(CookieParser::parse)
        )
    }
}
