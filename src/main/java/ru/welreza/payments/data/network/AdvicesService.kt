package ru.welreza.payments.data.network

import retrofit2.http.GET
import ru.welreza.payments.entities.advices.AdviceData

/**
 * The payments server's list of advices (read through the host's Retrofit builder).
 */
interface AdvicesService {
    @GET("advices")
    suspend fun getAdvices(): List<AdviceData>
}
