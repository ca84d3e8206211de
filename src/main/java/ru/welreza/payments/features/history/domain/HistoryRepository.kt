package ru.welreza.payments.features.history.domain

import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.history.History
import ru.welreza.payments.entities.history.HistoryData

interface HistoryRepository {

    fun setData(data: HistoryData)

    /**
     * The return type is non-null, so implementations must hand back a HistoryData even if setData
     * was never called.
     */
    fun getData(): HistoryData

    /** The payer's payments, as the history service gives them. */
    fun getHistory(): Flow<Result<List<History>>>
}
