package ru.welreza.payments.data.network

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.entities.charges.ChargesData

/**
 * The charges (fines, taxes by UIN or INN) service that PaymentModule creates. Written from its
 * caller, ChargesRepositoryImp: the charges found for the documents, UIN, INN or payer identifier
 * sent.
 */
interface ChargesService {
    @POST("charges")
    suspend fun getCharges(@Body data: ChargesData, @Query("forceUpdate") forceUpdate: Boolean): List<Charge>
}
