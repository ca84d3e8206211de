package ru.welreza.payments.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.payments.entities.tax.TaxConfirmation
import ru.welreza.payments.entities.tax.TaxDetails
import ru.welreza.payments.entities.tax.TreasuryData

/**
 * Tax payments: a payment's details and confirmation by its id, the treasury by its BIC, and the
 * filled-in details sent back. Written from its caller, TaxDetailsRepositoryImp.
 */
interface TaxService {
    @GET("tax/details")
    suspend fun getTaxDetails(@Query("id") id: String): TaxDetails

    @GET("tax/confirmation")
    suspend fun getTaxConfirmation(@Query("id") id: String): TaxConfirmation

    @GET("tax/treasury")
    suspend fun getTreasuryData(@Query("bic") bic: String): TreasuryData

    @POST("tax/details")
    suspend fun sendTaxDetails(@Body taxDetails: TaxDetails): String
}
