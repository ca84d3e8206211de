/*
 * Passes each emitted Boolean to the collector's foreground flag.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class FlagCollector(private val collector: DeviceInfoCollector2) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.foreground = value
    }
}
