/*
 * Keeps Emitter.handleIdle's suspended state so that resumption calls that method again with this
 * object. The suppressed checks allow subclassing the stdlib-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.analytics.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation для [Emitter.handleIdle].
 */
internal class EmitterIdleContinuation(
    private val emitter: Emitter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var emitterOwner: Emitter? = null
    var result: Result<Any?>? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Integer.MIN_VALUE sets the top bit, e.g. 0 becomes -2147483648, while the lower
        // bits survive.
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return emitter.handleIdle(this)
    }
}
