/*
 * Builds OkHttp requests and clients for sending tracker data. They cover a protobuf POST to the
 * endpoint with a flowId query parameter, a plain GET, and an empty cookie-matching POST. Requests
 * are executed synchronously, and any thrown failure becomes null after a failure callback.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.EMPTY_REQUEST
import okhttp3.logging.HttpLoggingInterceptor
import ru.telvolin.analytics.sdk.logger.Logger

internal object HttpRequestFactory {

    /**
     * One shared interceptor at BODY level logs full request and response bodies for each client
     * that adds it.
     */
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    fun buildPostRequest(
        request: TrackerEventData,
        userAgent: String?,
        configuration: Configuration2
    ): Request {
        val url = Uri.parse(configuration.endPoint)
            .buildUpon()
            .appendQueryParameter("flowId", configuration.flowId)
            .build()
            .toString()
        // The body has no media type, so the Content-Type header added below is what describes it.
        val body = request.bytes.toRequestBody(null)
        return Request.Builder()
            .url(url)
            .header("User-Agent", userAgent.orEmpty())
            .addHeader("Content-Type", "application/x-protobuf")
            .post(body)
            .build()
    }

    fun buildGetRequest(userAgent: String?, uri: Uri): Request {
        val builder = Request.Builder()
        builder.url(uri.toString())

        builder.header("User-Agent", userAgent.orEmpty())
        builder.addHeader("Content-Length", "0")

        builder.get()
        return builder.build()
    }

    fun createHttpClientBuilder(
        tm: HostTrustManager,
        sslSocketFactory: SSLSocketFactory,
        sslPinningInterceptor: Interceptor,
        addLoggingInterceptor: Boolean,
        followRedirects: Boolean = true,
    ): OkHttpClient.Builder {

        // Connect and read timeouts are 20 seconds. The logging interceptor is added before the
        // pinning interceptor, so it runs first in the chain.
        return OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactory, tm)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .followRedirects(followRedirects)
            .apply {
                if (addLoggingInterceptor) {
                    addInterceptor(loggingInterceptor)
                }
            }
            .addInterceptor(sslPinningInterceptor)
    }

    fun buildCmRequest(
        userAgent: String?,
        maId: String?,
        configuration: Configuration2
    ): Request {
        val builder = Request.Builder()
        val url = Uri.parse(configuration.cookieMatchingEndPoint)
            .buildUpon()
            .appendQueryParameter("flowId", configuration.flowId)
            .build()
            .toString()
        builder.url(url)

        builder.header("User-Agent", userAgent.orEmpty())
        // The Cookie header is set only when maId is non-null.
        maIdCookie(maId)?.let { builder.header("Cookie", it) }
        builder.addHeader("Content-Length", "0")

        builder.post(EMPTY_REQUEST)
        return builder.build()
    }

    fun executeRequest(
        client: OkHttpClient,
        request: Request,
        configuration: Configuration2
    ): Response? =
        executeRequestOrNull(client, request, configuration) { EmptyThrowableHandler(it ?: Throwable()) }

    fun executeRequestOrNull(
        client: OkHttpClient,
        request: Request,
        configuration: Configuration2,
        onFailure: (throwable: Throwable?) -> Unit
    ): Response? {
        return try {
            Logger.d(
                "MTSA_NETWORK",
                "Send data for flowId:" + configuration.flowId
                    .maskDefault()
            )
            // execute blocks the calling thread, and the caller owns the returned response and
            // must close it.
            val response = client.newCall(request).execute()
            response
        } catch (e: Throwable) {
            onFailure(e)
            null
        }
    }

    fun maIdCookie(maid: String?) = if (maid != null) {
        "ma_id=$maid"
    } else {
        null
    }
}
