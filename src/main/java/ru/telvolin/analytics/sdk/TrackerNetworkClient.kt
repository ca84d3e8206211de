/*
 * Sends event batches and cookie-matching requests over OkHttp and turns each response into a
 * Result2 made of the status code and a success flag. Building and executing the requests is left
 * to HttpRequestFactory, which receives the SessionController's current settings on every call.
 * fetchFile instead runs a CookieMatchingRequest on the injected dispatcher, with this client as
 * its source; the accessors for the redirect-disabled client and the config provider serve that
 * kind of caller.
 */
package ru.telvolin.analytics.sdk

import android.net.TrafficStats
import android.net.Uri
import java.io.IOException
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.json.JSONException
import ru.telvolin.analytics.sdk.logger.Logger

internal class TrackerNetworkClient(
    private val configProvider: SessionController,
    private val comboTrustManager: HostTrustManager,
    sslSocketFactory: SSLSocketFactory,
    sslPinningInterceptor: Interceptor,
    private val client: OkHttpClient,
    private val clientDisabledRedirects: OkHttpClient,
    private val dispatchers: DispatcherProvider
) : RemoteApi {

    override fun sendRequest(
        eventBatch: TrackerEventData,
        url: String?
    ): Result2<Any>? {
        // Tags socket traffic from this thread so Android network statistics can attribute it.
        TrafficStats.setThreadStatsTag(1)
        val request = HttpRequestFactory.buildPostRequest(eventBatch, url, configProvider.settings)
        // A failed call gives a null response; a null throwable is reported as a bare Throwable.
        val response = HttpRequestFactory.executeRequestOrNull(
            client = client,
            request = request,
            configuration = configProvider.settings,
            onFailure = { SendErrorLogger.logSendError(it ?: Throwable()) }
        )
        Logger.v("MTSA_NETWORK", "Status send data:${response?.code}")
        // A missing response yields code -1 and false. Success needs a 2xx code and a body, and
        // the response is closed once the result has been built.
        return Result2<Any>(
            response?.code ?: -1,
            response?.isSuccessful == true && response.body != null
        ).also { response?.close() }
    }

    @Throws(IOException::class, JSONException::class)
    override fun fetchJson(
        maId: String?,
        mclientId: String?
    ): Result2<CookieMatchingResponse>? {
        TrafficStats.setThreadStatsTag(1)
        val request = HttpRequestFactory.buildCmRequest(maId, mclientId, configProvider.settings)
        // Unlike sendRequest, exceptions from this call are not caught here and propagate as
        // declared.
        val response = HttpRequestFactory.executeRequest(client, request, configProvider.settings)
        val body = response?.body
        Logger.v("MTSA_NETWORK", "Status cookie matching:${response?.code}")
        val isSuccessful = response?.isSuccessful == true && body != null
        // The body is parsed whenever it exists, even on a non-2xx code, so the payload can be
        // non-null while the success flag is false.
        return Result2(
            response?.code ?: -1,
            isSuccessful,
            if (body != null)
                MaIdResponseParser.parseMaId(body)
            else
                null
        )
    }

    fun getDisabledRedirectsClient() = clientDisabledRedirects

    fun getConfigProvider() = configProvider

    override suspend fun fetchFile(
        maId: String?,
        clientId: Uri
    ): Any = withContext(dispatchers.dispatcher) {
        CookieMatchingRequest(
            source = this@TrackerNetworkClient,
            matchingId = maId,
            uri = clientId,
        ).execute()
    }

}
