/*
 * Exposes the advices list as a flow by passing the service call through the shared repository
 * wrapper for loading, retry and error handling.
 */
package ru.welreza.payments.data.repositories

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.base.di.PaymentScope
import ru.welreza.payments.data.network.AdvicesService
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.advices.AdviceData
import ru.welreza.payments.features.advices.domain.AdvicesRepository

@PaymentScope
internal class AdvicesRepositoryImp(
    private val service: AdvicesService,
    appContextProvider: AppContextProvider,
    gson: Gson
) : BaseRepository<AdviceData>(appContextProvider, gson), AdvicesRepository {

    /**
     * Emits Loading, then Success with the list or Error; a list's error code is read from its
     * first element.
     */
    override fun getAdvices(): Flow<Result<List<AdviceData>>> = callAction {
        service.getAdvices()
    }
}
