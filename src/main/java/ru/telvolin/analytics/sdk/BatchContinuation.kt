/*
 * Holds the suspended state of EventEmitter.process, keeping its locals in the fields between
 * suspensions; each resumption stores the result and calls process again with this object.
 */
package ru.telvolin.analytics.sdk

class BatchContinuation(private val owner: EventEmitter, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label: kotlin.Int = 0
    lateinit var event: ru.telvolin.analytics.sdk.EmitterEvent
    lateinit var ownerRef: ru.telvolin.analytics.sdk.EventEmitter
    lateinit var items: kotlin.collections.List<*>
    lateinit var key: kotlin.String
    var count: kotlin.Int = 0
    var offset: kotlin.Int = 0
    var flag: kotlin.Boolean = false
    var result: kotlin.Any? = null
    lateinit var ownerCopy: ru.telvolin.analytics.sdk.EventEmitter

    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Sets the sign bit of label and keeps the low bits, which hold the saved step.
        label = label or Int.MIN_VALUE
        return owner.process(null, 0, 0, false, null, this)
    }
}
