/*
 * Sends the errors repository's pending events to the network in concurrent batches, then reports
 * the outcome back to the emitter. Each pending event is enriched, the list is split into chunks
 * of the configured size, and one async job is launched per chunk. Each job sorts its chunk into
 * handled or failed events and records a success flag. The finally block always reports the
 * outcome to the emitter and updates its state, even when awaiting the jobs throws.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import ru.telvolin.analytics.sdk.logger.Logger

internal class ErrorSendJob(private val emitter: ErrorsEmitter) {
    suspend fun CoroutineScope.run() {
        Logger.d(TAG, "Send errors start")
        val futureList = ArrayList<Deferred<Boolean>>()
        val handled = ArrayList<EmitterEvent>()
        val failed = ArrayList<EmitterEvent>()
        val result = ArrayList<Boolean>()
        val count = emitter.errorsRepository.countEvents()
        val list = emitter.errorsRepository.getPendingEvents()
        val token = emitter.autoDataRepositoryCache.getToken()
        Logger.v(TAG, "Errors left:$count")
        // Each event goes through createBatchFlow with the total pending count, or 0 when the
        // count is null, and only its event part is kept.
        val updatedList = list.orEmpty().map { event -> emitter.postCacheEnricher.createBatchFlow(event, count ?: 0).event }
        // For example, 25 events with a batch size of 10 give chunks of 10, 10 and 5.
        val chunked = updatedList.chunked(emitter.configProvider.settings.errorBatchSize.size)
        chunked.forEach { insList ->
            futureList.add(
                async {
                    val rsp = emitter.networkRepository.sendEvents(
                        insList.toListProto(),
                        ArrayList(insList.map { it.event }),
                        token
                    )
                    // A chunk counts as a success only when a response exists and its fromCache
                    // flag is true.
                    result.add(rsp?.fromCache == true)
                    if (rsp?.fromCache == true) {
                        handled.addAll(insList)
                    } else {
                        failed.addAll(insList.copyWithDepth())
                    }
                }
            )
        }
        // Stays false if sending fails
        var done = false
        try {
            futureList.awaitAll()
            // Every chunk must have succeeded; with no pending events the result list is empty and
            // all returns true.
            done = result.all { it }
        } catch (t: Throwable) {
            Logger.v(TAG, "Send errors request error:$t")
        } finally {
            // Receives the original, unenriched pending list alongside the enriched handled and
            // failed events.
            emitter.sendErrors(
                list.orEmpty(),
                handled,
                failed,
            )
            Logger.d(TAG, "Send errors complete with res:$done")
            emitter.updateEmitterState(done)
        }
    }

    private companion object {
        private const val TAG = "MTSA_EMITTER"
    }
}
