/*
 * Sends a stored message as a Volley string request and deletes it from the queue depending on the
 * HTTP status class. send decodes the stored JSON settings, payload and extra headers, adds the
 * request to the shared worker, then blocks on a future until a result or the timeout. Both
 * success and error parsing pass the status code to handleResponse, which compares the attempt
 * number with the message's retry limits. The attempt field is set by each send and read later
 * while Volley parses the response.
 */
package ru.welreza.guaranteeddelivery.network

import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import java.nio.charset.Charset
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.welreza.guaranteeddelivery.contract.ConnectionSettings
import ru.welreza.guaranteeddelivery.modules.NetworkModule
import ru.welreza.guaranteeddelivery.modules.StorageModule
import ru.welreza.guaranteeddelivery.storage.entities.RichMessage
import ru.welreza.guaranteeddelivery.toMethodCode
import ru.welreza.guaranteeddelivery.workers.HttpStatusCodeType

internal class SenderImpl : Sender {
    /**
     * Number of the current try, taken from the which argument of send and compared with the retry
     * limits.
     */
    private var attempt = 1

    private fun handleResponse(
        message: RichMessage,
        response: NetworkResponse,
        badClientRetryLimit: Int,
        badServerRetryLimit: Int,
    ) {
        val hc = response.statusCode
        val data = String(response.data, Charset.defaultCharset())
        Log.v(Sender.TAG, "GD sending response: code[$hc] with data[$data] when send message: $message")
        // при ошибках 4xx/5xx сообщение удаляется из очереди только после исчерпания попыток
        when (HttpStatusCodeType.fromNumberSign(hc / 100)) {
            HttpStatusCodeType.INFORMATION,
            HttpStatusCodeType.REDIRECTION,
            HttpStatusCodeType.SUCCESS -> removeMessage(message.guid)
            HttpStatusCodeType.BAD_CLIENT -> {
                // With a limit of 3, attempts 1 and 2 keep the message queued for another try, and
                // attempt 3 deletes it.
                if (attempt >= badClientRetryLimit) {
                    Log.e(Sender.TAG, "GD message with code[$hc] will be removed from the queue")
                    removeMessage(message.guid)
                }
            }
            HttpStatusCodeType.BAD_SERVER -> {
                if (attempt >= badServerRetryLimit) {
                    Log.e(Sender.TAG, "GD message with code[$hc] will be removed from the queue")
                    removeMessage(message.guid)
                }
            }
            null -> throw NoSuchElementException("Unexpected type of HttpStatusCode for status code: $hc")
        }
    }

    private fun removeMessage(guid: String) {
        messageQueueDao.deleteByGuid(guid)
    }

    private fun makeStringRequest(
        message: RichMessage,
        settings: ConnectionSettings,
        extraHeaders: Map<String, String>?,
        params: Map<String, String>,
        future: RequestFuture<String>
    ) = object : StringRequest(settings.methodType.toMethodCode(), settings.url, future, future) {
        // Volley calls this for failed requests, including 4xx and 5xx replies, so status handling
        // runs on the error path as well.
        override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
            // A timeout or lost connection carries no network response, so there is no status to
            // judge and the message stays queued.
            volleyError?.networkResponse?.run {
                handleResponse(
                    message,
                    this,
                    settings.retryAttemptLimitForBadClientRequest,
                    settings.retryAttemptLimitForBadServerRequest
                )
            }
            return super.parseNetworkError(volleyError)
        }

        override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
            response?.run {
                handleResponse(
                    message,
                    this,
                    settings.retryAttemptLimitForBadClientRequest,
                    settings.retryAttemptLimitForBadServerRequest
                )
            }
            return super.parseNetworkResponse(response)
        }

        override fun getBodyContentType(): String = settings.bodyContentType

        // Later puts win: settings headers override the additional headers, which override the
        // base request headers.
        override fun getHeaders(): MutableMap<String, String> = HashMap<String, String>().apply {
            putAll(super.getHeaders())
            extraHeaders?.run {
                putAll(this)
            }
            settings.extraRequestHeaders?.let {
                putAll(it)
            }
        }

        // Payload fields become form parameters, which Volley encodes as the body for methods that
        // carry one.
        override fun getParams(): Map<String, String>? = params.toMap()
    }

    /**
     * Returns true only when the future completes in time; JSON decode errors, timeouts and Volley
     * errors all give false, and only the non-ExecutionException cases print a stack trace.
     */
    override fun send(which: Int, message: RichMessage, additionalHeaders: String?): Boolean = try {
        this.attempt = which

        val future = RequestFuture.newFuture<String>()
        val settings = Json.decodeFromString<ConnectionSettings>(message.connectionSettings)
        val payloadObject = Json.decodeFromString<Map<String, String>>(message.payload)
        val extraHeaders = additionalHeaders?.let {
            Json.decodeFromString<Map<String, String>>(it)
        }
        val request = makeStringRequest(
            message = message,
            extraHeaders = extraHeaders,
            settings = settings,
            params = payloadObject,
            future = future,
        )
        volley.add(request)
        // Blocks the calling thread for at most requestTimeoutInSecond seconds; a timeout throws
        // TimeoutException, which is caught below as false.
        future.get(settings.requestTimeoutInSecond.toLong(), TimeUnit.SECONDS)
        true
    } catch (_: ExecutionException) {
        false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Resolved when the instance is built, so creating a SenderImpl already needs LibraryModule to
     * be initialized.
     */
    private val volley = NetworkModule.volley
    private val messageQueueDao = StorageModule.messageQueue
}
