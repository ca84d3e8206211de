/*
 * Asynchronous counterpart of the synchronous adapter. Enqueue forwards to the wrapped call, and
 * either callback ends in onResponse with a successful Retrofit response whose body is a result
 * from the factories.
 */
package ru.welreza.android.rptransfer.data.result_adapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCall<Tin, Tout> constructor(
    proxy: Call<Tin>,
    private val resultFactory: ResultFactory<Tout>,
    private val errorFactory: ServerErrorFactory
) : CallDelegate<Tin, Tout>(proxy) {

    override fun enqueueImpl(callback: Callback<Tout>) {
        delegate.enqueue(object : Callback<Tin> {
            override fun onFailure(call: Call<Tin>, throwable: Throwable) {
                // Network or conversion failures never reach the caller's onFailure; they arrive
                // as failure results.
                callback.onResponse(this@ResultCall, Response.success(resultFactory.createFailure(throwable)))
            }

            override fun onResponse(call: Call<Tin>, response: Response<Tin>) {
                val wrappedResponse = if (response.isSuccessful) {
                    resultFactory.createSuccess(response.body())
                } else {
                    // A non-successful HTTP status becomes a failure carrying the error factory's
                    // throwable.
                    resultFactory.createFailure(errorFactory.createError(response))
                }
                callback.onResponse(this@ResultCall, Response.success(wrappedResponse))
            }
        })
    }

    /**
     * Clones the wrapped call and reuses both factories, so the copy can be enqueued on its own.
     */
    override fun cloneImpl() = ResultCall(delegate.clone(), resultFactory, errorFactory)
}
