/*
 * Holds the suspension state for DeviceInfoCollector.loadDeviceSettings: invokeSuspend stores the
 * resumed result, sets the highest bit of label, and re-enters that function with this object so
 * it continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.analytics.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumption state for DeviceInfoCollector.loadDeviceSettings
internal class SenderContinuation(
        private val owner: DeviceInfoCollector,
        continuation: Continuation<Any?>?) :
        ContinuationImpl(continuation) {
    var sender: DeviceInfoCollector? = null

    var result: Result<Any?> = Result.success(null)

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return DeviceInfoCollector.loadDeviceSettings(owner, this)
    }
}
