/*
 * Holds the parameters a payment starts with in the cached value kept by BaseRepository, with no
 * preference or network backing; getData falls back to a default PaymentStartParams, and setData
 * passes null on to the cache.
 */
package ru.welreza.payments.data.repositories

import com.google.gson.Gson
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.PaymentStartParams

internal class PaymentStartParamsRepositoryImp(
    appContextProvider: AppContextProvider,
    gson: Gson
) : PaymentStartParamsRepository,
    BaseRepository<PaymentStartParams>(appContextProvider, gson) {

    override fun getData(): PaymentStartParams {
        return getCachedValue() ?: PaymentStartParams()
    }

    override fun setData(data: PaymentStartParams?) = setCachedValue(data)
}
