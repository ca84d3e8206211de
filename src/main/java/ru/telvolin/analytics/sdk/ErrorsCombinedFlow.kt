/*
 * Combines five upstream flows into one boolean stream that says whether cached errors should be
 * sent. Any input change re-runs the decision and logs it. The array order is fixed as count, idle
 * flag, retry state, configuration and sync state, and a different order fails the casts.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

import ru.telvolin.analytics.sdk.logger.Logger

internal class ErrorsCombinedFlow(
    private val flows: Array<out Flow<Any?>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(*flows) { arr ->
            val count = arr[0] as Int
            val isIdleFinished = arr[1] as Boolean
            val emitterState = arr[2] as SendRetryState
            val config = arr[3] as Configuration
            val networkType = arr[4] as SyncState
            val isNetworkOk = config.networkTrafficEnabled && networkType !is SyncState.LoadingState
            // Example: with minErrorsInCache 10 and count 3, the result is true only once idle has
            // finished. A count of 0 never triggers a send.
            val isTimeToSend = emitterState is SendRetryState.Finished && isNetworkOk && (count >= config.minErrorsInCache || (count > 0 && isIdleFinished))
            Logger.v("MTSA_EMITTER", "Is time to send Errors:$isTimeToSend, emitterState:${emitterState::class.java.simpleName}, isNetworkOk:$isNetworkOk, count:$count, minErrorsInCache:${config.minErrorsInCache}, isIdleFinished:$isIdleFinished")
            isTimeToSend
        }.collect(collector)
    }
}
