/*
 * Holds the suspended state of EventEmitter.send, which is the event, a fallback event, the
 * session and a shared result reference. Each resumption records the result, sets the sign bit of
 * label and calls send again with this object.
 */
package ru.telvolin.analytics.sdk

import kotlin.jvm.internal.Ref

class OwnerContinuation(private val owner: EventEmitter, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label: kotlin.Int = 0
    lateinit var event: ru.telvolin.analytics.sdk.EmitterEvent
    lateinit var fallbackEvent: ru.telvolin.analytics.sdk.EmitterEvent
    lateinit var session: ru.telvolin.analytics.sdk.SessionInfo
    lateinit var resultRef: Ref.ObjectRef<kotlin.Any>
    var result: kotlin.Any? = null

    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.send(null, null, this)
    }
}
