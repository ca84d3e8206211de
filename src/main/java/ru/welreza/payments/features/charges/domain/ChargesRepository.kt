package ru.welreza.payments.features.charges.domain

import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.entities.charges.ChargesData

interface ChargesRepository {

    fun getData(): ChargesData

    fun clearData()

    /**
     * The charges found for the given documents arrive as a Result in the flow. What forceUpdate
     * changes is left to implementations.
     */
    fun updateDataFlow(data: ChargesData, forceUpdate: Boolean): Flow<Result<List<Charge>>>

    fun saveData(data: ChargesData)
}
