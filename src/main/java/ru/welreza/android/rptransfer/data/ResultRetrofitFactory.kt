package ru.welreza.android.rptransfer.data

import ru.welreza.android.rptransfer.data.result_adapter.ResultFactory

/**
 * Фабрика для результата.
 *
 * Используется для возврата результатов из repository слоя.
 */
internal class ResultRetrofitFactory : ResultFactory<Result<*>> {
    /**
     * Failures become Result.Err; any data, including null, becomes Result.Ok under a
     * star-projected type.
     */
    override fun createFailure(throwable: Throwable): Result<*> = Result.Err(error = throwable)

    override fun createSuccess(data: Any?): Result<*> = Result.Ok(data = data)
}
