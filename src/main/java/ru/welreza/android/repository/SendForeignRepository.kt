/*
 * Declares a Retrofit service for sending packages abroad: tariff info for an address, the country
 * list, a price for a shipment and placing an order. Each method maps to one endpoint path and
 * passes its arguments as query parameters, including on the POST calls, and returns an RxJava
 * stream that does nothing until subscribed. The pricing and order calls take the same country,
 * mass, product, way and weight inputs, so a priced shipment can be ordered with the same values.
 */
package ru.welreza.android.repository

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.TariffPriceServiceEntity
import ru.welreza.entities.sendpackage.foreign.ForeignCountry
import ru.welreza.entities.sendpackage.foreign.TariffForeignInfoEntity
import ru.welreza.entities.tariff.ServiceType
import ru.welreza.entities.ti.TariffOrder

interface SendForeignRepository {
    @GET("tariff.foreign.info")
    fun getTariffForeignInfo(
        @Query("address") address: String
    ): Single<TariffForeignInfoEntity>

    /**
     * Returned as an Observable, while every other call here returns a Single.
     */
    @GET("tariff.countries")
    fun getForeignCountries(): Observable<List<ForeignCountry>>

    /**
     * Parameter names differ from query keys: weight goes out as mass and measure goes out as
     * weight. A null enclosedMpoList is left out of the query, while options defaults to an empty
     * string and is still sent.
     */
    @POST("tariff.foreign.price.service")
    fun getTariffForeignPrice(
        @Query("countryId") countryId: Int,
        @Query("mass") weight: Int,
        @Query("product") product: ProductType,
        @Query("way") way: String,
        @Query("weight") measure: String,
        @Query("enclosedMpoList") enclosedMpoList: String?,
        @Query("options") options: String = "",
    ): Single<List<TariffPriceServiceEntity>>

    /**
     * Nullable arguments are dropped from the URL when null. Options has no default here, unlike
     * the pricing call, so every caller must pass it.
     */
    @POST("tariff.foreign.order")
    fun createForeignOrder(
        @Query("countryId") countryId: Int,
        @Query("mass") mass: Int,
        @Query("product") product: ProductType,
        @Query("way") way: String,
        @Query("weight") weight: String,
        @Query("service") service: ServiceType,
        @Query("sender") sender: String,
        @Query("senderAddress") senderAddress: String,
        @Query("senderPhone") senderPhone: String,
        @Query("email") email: String,
        @Query("recipient") recipient: String,
        @Query("recipientAddress") recipientAddress: String,
        @Query("recipientIndex") recipientIndex: String,
        @Query("recipientCity") recipientCity: String,
        @Query("recipientPhone") recipientPhone: String?,
        @Query("recipientEmail") recipientEmail: String?,
        @Query("enclosedMpoList") enclosedMpoList: String?,
        @Query("sendingCategory") sendingCategory: String?,
        @Query("senderIdentificationReference") senderIdentificationReference: String?,
        @Query("certificateNumber") certificateNumber: String?,
        @Query("factureNumber") factureNumber: String?,
        @Query("licenceNumber") licenceNumber: String?,
        @Query("cardUid") cardUid: String?,
        @Query("value") value: Int?,
        @Query("bonus") bonus: Boolean?,
        @Query("documentDescription") documentDescription: String?,
        @Query("options") options: String
    ): Single<TariffOrder>
}
