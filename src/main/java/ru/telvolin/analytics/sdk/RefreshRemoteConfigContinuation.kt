/*
 * Resumption state for DeviceInfoCollector.refreshRemoteConfig. It stores the result, sets the
 * sign bit of label and calls refreshRemoteConfig again with the collector and this continuation.
 */
package ru.telvolin.analytics.sdk

class RefreshRemoteConfigContinuation(private val owner: DeviceInfoCollector, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label: kotlin.Int = 0
    lateinit var source: ru.telvolin.analytics.sdk.DeviceInfoCollector
    var result: kotlin.Any? = null

    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return DeviceInfoCollector.refreshRemoteConfig(owner, this)
    }
}
