/*
 * Turns a Retrofit call into a result value synchronously. adapt executes the call on the calling
 * thread and builds a success from the body, or a failure from the error factory's throwable when
 * the status is not successful.
 */
package ru.welreza.android.rptransfer.data.result_adapter

import retrofit2.Call
import retrofit2.CallAdapter

internal class ResultAdapter<ResponseType, ResultType>(
    private val responseType: Class<*>,
    private val resultFactory: ResultFactory<ResultType>,
    private val errorFactory: ServerErrorFactory,
) : CallAdapter<ResponseType, ResultType> {

    override fun responseType(): Class<*> = responseType

    override fun adapt(call: Call<ResponseType>?): ResultType {
        // A null call, or any exception thrown while executing, becomes a failure result and is
        // not rethrown.
        if (call == null) return resultFactory.createFailure(NullPointerException())
        return try {
            val response = call.execute()
            if (response.isSuccessful) resultFactory.createSuccess(response.body())
            else resultFactory.createFailure(errorFactory.createError(response))
        } catch (e: Throwable) {
            resultFactory.createFailure(e)
        }
    }
}
