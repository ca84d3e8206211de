package ru.welreza.payments.features.charges.domain

import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.charges.ChargesData

interface ChargesRepository {

    fun getData(): ChargesData

    fun clearData()

    /**
     * The outcome arrives as a Result in the flow. What forceUpdate changes is left to
     * implementations.
     */
    fun updateDataFlow(data: ChargesData, forceUpdate: Boolean): Flow<Result<Unit>>

    fun saveData(data: ChargesData)
}
