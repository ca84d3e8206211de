/*
 * Emits whether queued events should be sent now, recomputed whenever any combined source flow
 * emits. The sources are read by position as count, idle flag, retry state, configuration and sync
 * state, so the array order is a precondition, and a value of the wrong type throws a
 * ClassCastException.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

import ru.telvolin.analytics.sdk.logger.Logger

internal class ShouldSendFlow(
    private val flows: Array<Flow<Any?>>, private val oversizeFlow: EventsEmitter
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(*flows) { array ->
            // Combined values: event count, idle flag, emitter state, configuration, network type
            val size = array[0] as Int
            val isIdleFinished = array[1] as Boolean
            val emitterState = array[2] as SendRetryState
            val configuration = array[3] as Configuration
            val syncState = array[4] as SyncState
            val isNetworkOk = configuration.networkTrafficEnabled && (syncState !is SyncState.LoadingState)
            val batchSize = configuration.batchSize.size

            // Sending needs the previous attempt finished and usable network; then a full batch is
            // enough, or any events once idle finished. Example: batch size 10 and count 3 gives
            // false until the idle flag is true.
            val ready =
                emitterState is SendRetryState.Finished
                    && isNetworkOk
                    && ((size >= batchSize) || (size > 0) && isIdleFinished)

            // The oversize state appears only in this log and does not affect the result.
            Logger.v(
                "MTSA_EMITTER",
                "Is time to send Events:$ready, emitterState:${emitterState::class.java.simpleName}, oversizeState:${
                    oversizeFlow.oversizeStateFlow.value::class.java.simpleName
                }" +
                        ", isNetworkOk:$isNetworkOk, count:$size, batchSize:$batchSize, isIdleFinished:$isIdleFinished"
            )
            return@combine ready

        }.collect {
            collector.emit(it)
        }
    }
}
