/*
 * Exposes a Retrofit call of one body type as a call of another type. Request, cancellation,
 * execution state and timeout pass straight to the wrapped call, while enqueue and clone are final
 * and route to abstract hooks that subclasses implement.
 */
package ru.welreza.android.rptransfer.data.result_adapter

import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okio.Timeout

abstract class CallDelegate<TIn, TOut> constructor(
    proxy: Call<TIn>
) : Call<TOut> {

    private val proxyCall = proxy

    protected val delegate: Call<TIn> get() = proxyCall

    override fun request(): Request = delegate.request()

    override fun isCanceled(): Boolean  = delegate.isCanceled

    override fun cancel() {
        delegate.cancel()
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun timeout(): Timeout = delegate.timeout()

    /**
     * Synchronous execution throws, so callers must use enqueue.
     */
    override fun execute(): Response<TOut> = throw NotImplementedError()

    final override fun enqueue(callback: Callback<TOut>) = enqueueImpl(callback)

    final override fun clone(): Call<TOut> = cloneImpl()

    abstract fun cloneImpl(): Call<TOut>

    abstract fun enqueueImpl(callback: Callback<TOut>)
}
