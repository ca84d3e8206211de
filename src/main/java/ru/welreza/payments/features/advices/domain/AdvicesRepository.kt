/*
 * Exposes the advice list as a flow of Result values: Loading, Success or Error.
 */
package ru.welreza.payments.features.advices.domain

import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.advices.AdviceData

interface AdvicesRepository {
    fun getAdvices(): Flow<Result<List<AdviceData>>>
}
