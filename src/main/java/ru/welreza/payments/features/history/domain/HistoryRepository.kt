package ru.welreza.payments.features.history.domain

import ru.welreza.payments.entities.history.HistoryData

interface HistoryRepository {

    fun setData(data: HistoryData)

    /**
     * The return type is non-null, so implementations must hand back a HistoryData even if setData
     * was never called.
     */
    fun getData(): HistoryData
}
