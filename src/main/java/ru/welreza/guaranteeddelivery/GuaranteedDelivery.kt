package ru.welreza.guaranteeddelivery

import android.app.Application
import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkManager

import javax.net.ssl.SSLContext

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.welreza.guaranteeddelivery.contract.ConnectionSettings
import ru.welreza.guaranteeddelivery.modules.LibraryModule
import ru.welreza.guaranteeddelivery.storage.entities.RichMessage
import ru.welreza.guaranteeddelivery.workers.DatabaseClearQueueWorker
import ru.welreza.guaranteeddelivery.workers.DatabaseInsertWorker
import ru.welreza.guaranteeddelivery.workers.SendMessageWorker

/**
 * @constructor
 * Sets up required tools.
 *
 * @param[context] Context whose application context is used.
 * @param[sslContext] SSL context for secure connections.
 * @param[headersProvider] Specifies http headers (like token) if required.
 */
class GuaranteedDelivery(
    context: Context,
    sslContext: SSLContext?,
    private val headersProvider: () -> Map<String, String> = { emptyMap() },
) {

    // WorkManager is fetched on first use, not at construction.
    private val workManager by lazy { WorkManager.getInstance(context) }

    init {
        // The cast needs an applicationContext that is an Application, otherwise it throws
        // ClassCastException.
        val application = context.applicationContext as Application
        LibraryModule.initialize(
            app = application,
            appBuildType = LibraryModule.BuildType.RELEASE,
            sslContext = sslContext
        )
    }

    /**
     * Runs worker to insert message object into database [RichMessage].
     */
    private fun enqueueMessage(message: RichMessage) {
        workManager.enqueue(DatabaseInsertWorker.buildRequest(message))
    }

    /**
     * Enqueues tasks to, first, stop all queued [SendMessageWorker] tasks and, second,
     * clear local database table for [RichMessage] objects.
     */
    fun clearQueue() {
        workManager.cancelAllWorkByTag(DEFERRED_MESSAGE_PROCESS_TAG)
        val clearTable = DatabaseClearQueueWorker.buildRequest()
        workManager.enqueue(clearTable)
    }

    /**
     * Sends the given payload as a message to the server specified using [connectionSettings].
     *
     * The message is stored and sent once a network connection is available.
     *
     * @param[payloadToSend] Payload, represented as key,value pairs, that will be sent to server.
     * @param[connectionSettings] Specifies the connection settings to send client request to.
     */
    fun sendMessage(
        payloadToSend: Map<String, String>,
        connectionSettings: ConnectionSettings
    ) {
        val serialization = Json.Default
        val connectionSettingsJsonString = serialization.encodeToString(connectionSettings)
        val payloadJsonString = serialization.encodeToString(payloadToSend)
        // Headers are read now and encoded into the request, so later header changes do not reach
        // this message.
        val requestHeaders = headersProvider()
        val encodedRequestHeaders = serialization.encodeToString(requestHeaders)

        val message = createRichMessage(
            payloadJsonString = payloadJsonString,
            connectionSettingsJsonString = connectionSettingsJsonString,
        )
        // The sender runs only while a network connection is available.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val sendRequest = SendMessageWorker.createRequest(
            headersJson = encodedRequestHeaders,
            constraints = constraints,
            badClientRetryLimit = connectionSettings.retryAttemptLimitForBadClientRequest,
            badServerRetryLimit = connectionSettings.retryAttemptLimitForBadServerRequest,
            backoffDelay = connectionSettings.backoffDelayInSecond
        )

        // First enqueue the message in the database, then run the worker that processes it.
        enqueueMessage(message)

        // APPEND_OR_REPLACE adds this sender after any pending work under the same unique name, so
        // sends run one at a time. A failed or cancelled chain is replaced rather than passing its
        // failure on.
        workManager.enqueueUniqueWork(
            DEFERRED_MESSAGE_PROCESS_TAG,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            sendRequest
        )
    }

    companion object {

        /**
         * Unique work name for the message processing chain.
         */
        internal const val DEFERRED_MESSAGE_PROCESS_TAG = "doMessageProcessAction"
    }
}
