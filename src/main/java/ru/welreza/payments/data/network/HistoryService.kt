package ru.welreza.payments.data.network

import retrofit2.http.GET
import ru.welreza.payments.entities.history.History

/**
 * The payment history service that PaymentModule creates: the payer's payments. Written from its
 * repository, HistoryRepositoryImp, and the History entity it gives.
 */
interface HistoryService {
    @GET("history")
    suspend fun getHistory(): List<History>
}
