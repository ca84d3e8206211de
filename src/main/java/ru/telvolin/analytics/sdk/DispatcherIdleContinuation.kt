/*
 * Holds the suspended state of DeviceInfoCollector2.handleIdle so that resuming re-enters that
 * method. The suppression lets it extend the stdlib-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.analytics.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation для [DeviceInfoCollector2.handleIdle].
 */
internal class DispatcherIdleContinuation(
    private val dispatcher: DeviceInfoCollector2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var dispatcherOwner: DeviceInfoCollector2? = null
    var result: Result<Any?>? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the rest, e.g. 2 becomes -2147483646, before handing itself
        // back to handleIdle.
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return dispatcher.handleIdle(this)
    }
}
