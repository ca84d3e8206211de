/*
 * A continuation that re-enters refreshSessionId on DeviceInfoCollector2 whenever it resumes.
 */
package ru.telvolin.analytics.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation(
    private val outer: DeviceInfoCollector2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Holds the step counter. The sign bit is added on each resume.
     */
    var label: Int = 0
    var delegate: DeviceInfoCollector2? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps the lower bits of label and sets the sign bit before the outer call sees
        // this continuation again.
        this.label = this.label or Int.MIN_VALUE
        return outer.refreshSessionId(this)
    }
}
