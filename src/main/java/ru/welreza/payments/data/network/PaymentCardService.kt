package ru.welreza.payments.data.network

import retrofit2.http.GET
import ru.welreza.payments.entities.payment.PaymentCardsList

/**
 * The payments server's saved cards (read through the host's Retrofit builder). Written from its
 * caller, PaymentCardRepositoryImpl.
 */
interface PaymentCardService {
    @GET("cards")
    suspend fun getPaymentCardsList(): PaymentCardsList
}
