/*
 * Retrofit interface for the person endpoints. Each method is a POST that sends its body object as
 * the request body and returns the reply wrapped in Result.
 */
package ru.welreza.android.rptransfer.data.repositories

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ru.welreza.android.rptransfer.data.Result

internal interface PersonService {
    @POST("Person/GetC2CMaskedTransferDataAsync")
    suspend fun getC2CMaskedTransferData(
        @Body body: GetC2CMaskedTransferDataBody
    ): Result<GetC2CMaskedTransferDataResponse>

    /**
     * Both tokens go out as request headers under the names shown, not in the body.
     */
    @POST("Person/GetSenderData")
    suspend fun getSenderData(
        @Body body: GetSenderDataBody,
        @Header("RU-POST-MA-PROXY-EsiaIDToken") esiaIdToken: String,
        @Header("RU-POST-MA-PROXY-PochtaIDAuthToken") pochtaIdAuthToken: String
    ): Result<GetSenderDataResponse>

    @POST("Person/GetC2BMaskedTransferDataAsync")
    suspend fun getC2BMaskedTransferData(
        @Body body: GetC2BMaskedTransferDataBody
    ): Result<GetC2BMaskedTransferDataResponse>
}
