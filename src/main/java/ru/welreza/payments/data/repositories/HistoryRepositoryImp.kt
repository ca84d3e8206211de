package ru.welreza.payments.data.repositories

import com.google.gson.Gson
import ru.welreza.payments.base.di.PaymentScope
import ru.welreza.payments.data.network.HistoryService
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.history.HistoryData
import ru.welreza.payments.features.history.domain.HistoryRepository

/**
 * The payment history's filter (categories and period), kept for the payment session. Until one is
 * set, no category and no period are chosen, as the filter screen's reset leaves them. Its factory
 * hands it the history service, which nothing here calls yet.
 */
@PaymentScope
internal class HistoryRepositoryImp(
    historyService: HistoryService,
    appContextProvider: AppContextProvider,
    gson: Gson
) : BaseRepository<HistoryData>(appContextProvider, gson), HistoryRepository {

    override fun setData(data: HistoryData) {
        setCachedValue(data)
    }

    override fun getData(): HistoryData =
        getCachedValue() ?: HistoryData(taxFilter = false, fineFilter = false, period = null)
}
