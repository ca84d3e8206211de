package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.entities.epoa.ElectronicPowerOfAttorneyItem
import ru.welreza.entities.epoa.EpoaWebViewUrls
import ru.welreza.entities.tools.Unwrap

/**
 * Declares Retrofit calls for electronic powers of attorney: the item list, the web view URLs, and
 * reading and setting the user's consent flag. Consent is set through a query parameter on a POST.
 */
interface ElectronicPowerOfAttorneyApi {

    @Unwrap("epoa")
    @GET("epoa.list")
    fun getEpoaItems(): Single<List<ElectronicPowerOfAttorneyItem>>

    @GET("epoa.webview.url")
    fun getEpoaWebViewUrls(): Single<EpoaWebViewUrls>

    @Unwrap("consent")
    @GET("epoa.consent.get")
    fun getConsent(): Single<Boolean>

    @POST("epoa.consent.set")
    fun setConsent(@Query("consent") consent: Boolean): Completable
}
