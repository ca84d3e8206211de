package ru.welreza.payments.data.repositories

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.base.di.PaymentScope
import ru.welreza.payments.data.network.HistoryService
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.history.History
import ru.welreza.payments.entities.history.HistoryData
import ru.welreza.payments.features.history.domain.HistoryRepository

/**
 * The payment history from the history service, and its filter (categories and period), kept for
 * the payment session. Until one is set, no category and no period are chosen, as the filter
 * screen's reset leaves them.
 */
@PaymentScope
internal class HistoryRepositoryImp(
    private val historyService: HistoryService,
    appContextProvider: AppContextProvider,
    gson: Gson
) : BaseRepository<HistoryData>(appContextProvider, gson), HistoryRepository {

    override fun setData(data: HistoryData) {
        setCachedValue(data)
    }

    override fun getData(): HistoryData =
        getCachedValue() ?: HistoryData(taxFilter = false, fineFilter = false, period = null)

    override fun getHistory(): Flow<Result<List<History>>> = callAction { historyService.getHistory() }
}
