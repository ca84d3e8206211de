/*
 * Builds a success value from a response body, or a failure value from a throwable.
 */
package ru.welreza.android.rptransfer.data.result_adapter

interface ResultFactory<ResultType> {
    fun createSuccess(value: Any?): ResultType
    fun createFailure(throwable: Throwable): ResultType
}
