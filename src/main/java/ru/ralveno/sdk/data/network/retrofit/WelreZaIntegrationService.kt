/*
 * Declares the Retrofit endpoints of the bank integration backend. The balance and user-id calls
 * return blocking Call objects that callers run themselves. The services and widget auth calls
 * return RxJava Singles. Cookies are passed in as a raw Cookie header string.
 */
package ru.ralveno.sdk.data.network.retrofit

import io.reactivex.Single

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import ru.ralveno.sdk.data.models.network.balance.BalanceResponseModel
import ru.ralveno.sdk.data.models.network.service.BankServicesResponse

/**
 * Для работы с бэкендом банка
 */
internal interface WelreZaIntegrationService {

    @GET("russianpostintegrationservice/totalBalance")
    fun getBalance(
            @Header("Cookie") cookies: String?
    ): Call<BalanceResponseModel>

    /**
     * Uses the same path as getServices. The body is typed Void, so only the status and headers
     * matter.
     */
    @GET("russianpostintegrationservice/api/registration/services")
    fun sendUserId(
            @Query("userPostId") userPostId: String?,
            @Query("phoneNumber") phone: String,
    ): Call<Void>

    @GET("russianpostintegrationservice/api/registration/widget/services")
    fun getWidgetServices(
            @Header("Cookie") cookies: String?,
            @Query("phoneNumber") phoneNumber: String
    ): Single<BankServicesResponse>

    @GET("russianpostintegrationservice/api/registration/services")
    fun getServices(
            @Header("Cookie") cookies: String,
            @Query("phoneNumber") phoneNumber: String
    ): Single<BankServicesResponse>

    /**
     * Wrapped in Response so the caller can read the status and headers as well as the body.
     */
    @GET("auth/widget")
    fun authWidget(): Single<Response<Unit>>
}
