/*
 * Combines five upstream flows into a Boolean stream that says whether a batch of e-commerce
 * events should be sent now. The flows must be given in a fixed order (queue size, idle-finished
 * flag, SendRetryState, Configuration, SyncState). combine hands back their latest values by
 * position, and each value is cast to the type expected at that slot.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import ru.telvolin.analytics.sdk.logger.Logger

internal class EcommSendFlow(
    private vararg val flows: Flow<*>,
    private val oversizeState: EcommerceEmitter
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // combine emits nothing until every flow has produced a value, then re-evaluates on each
        // new value. A wrong order or count throws ClassCastException or IndexOutOfBoundsException
        // here.
        combine(*flows) { listOfArgs ->
            val sizeSum = listOfArgs[0] as Int
            val isIdleFinished = listOfArgs[1] as Boolean
            val emitterState = listOfArgs[2] as SendRetryState
            val configuration = listOfArgs[3] as Configuration
            val connectionType = listOfArgs[4] as SyncState

            val isNetworkOn =
                configuration.networkTrafficEnabled && connectionType !is SyncState.LoadingState
            val maxSendEventsSize = configuration.batchSize.size
            // Example with batchSize 50: a queue of 50 sends at once, while a queue of 3 waits for
            // the idle flag. Both cases also need a Finished retry state and network on.
            val isTimeToSend =
                emitterState is SendRetryState.Finished &&
                        isNetworkOn &&
                        (
                                // sufficient number of events in queue
                                sizeSum >= maxSendEventsSize
                                        ||
                                        // idle period finished and at least one event in queue
                                        sizeSum > 0 && isIdleFinished
                                )
            Logger.v(
                "MTSA_EMITTER",
                "Is time to send E-comm:${isTimeToSend}, " +
                        "emitterState:${emitterState::class.java.simpleName}, " +
                        "oversizeState:${oversizeState.oversizeState.value::class.java.simpleName}, " +
                        "isNetworkOk:$isNetworkOn, " +
                        "count:$sizeSum, batchSize:$maxSendEventsSize, " +
                        "isIdleFinished:$isIdleFinished"
            )

            isTimeToSend
        }.collect(collector)
    }
}
