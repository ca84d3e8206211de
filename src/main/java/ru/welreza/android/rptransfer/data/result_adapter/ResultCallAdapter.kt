/*
 * Adapts each Retrofit call by wrapping it in a ResultCall, and reports the given type to Retrofit
 * as the body type to convert.
 */
package ru.welreza.android.rptransfer.data.result_adapter

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class ResultCallAdapter<ResultType> constructor(
    private val responseType: Type,
    private val resultFactory: ResultFactory<ResultType>,
    private val errorFactory: ServerErrorFactory,
) : CallAdapter<ResultType, Call<ResultType>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<ResultType>): Call<ResultType> = ResultCall(call, resultFactory, errorFactory)
}
