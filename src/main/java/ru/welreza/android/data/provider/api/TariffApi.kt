/*
 * Retrofit interface for the tariff endpoints: service searches, price lookups, order creation,
 * payment cancellation and picker data. Each method returns an RxJava Single that emits the parsed
 * body once or fails. Retrofit builds each request from the annotations: @Query values go into the
 * URL and, for the order call, @Field values go into a form-encoded POST body. The methods share
 * no state and need no call order.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.ProductRowWithEstimationService
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.TariffPriceServiceEntity
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.tariff.PickerInfo
import ru.welreza.entities.tariff.ServiceType
import ru.welreza.entities.ti.TariffOrder

interface TariffApi {
    @GET("tariff.find.products.default.price.services")
    fun findDefaultPriceServices(
        @Query("latitudeFrom") latitudeFrom: Double?,
        @Query("longitudeFrom") longitudeFrom: Double?
    ): Single<List<ProductRowWithEstimationService>>

    /**
     * Mass is sent as a string, while the dimensions are optional ints. A null length, width or
     * height drops only that parameter from the query.
     */
    @GET("tariff.find.all.services")
    fun findAllServices(
        @Query("indexFrom") indexFrom: String,
        @Query("indexTo") indexTo: String,
        @Query("addressFrom") addressFrom: String,
        @Query("addressTo") addressTo: String,
        @Query("mass") mass: String,
        @Query("length") length: Int?,
        @Query("width") width: Int?,
        @Query("height") height: Int?
    ): Single<List<ProductRowWithEstimationService>>

    /**
     * This is the foreign variant of the search. It adds a countryId and takes no dimensions.
     */
    @GET("tariff.foreign.find.all.services")
    fun findForeignServices(
        @Query("indexFrom") indexFrom: String,
        @Query("indexTo") indexTo: String,
        @Query("addressFrom") addressFrom: String,
        @Query("addressTo") addressTo: String,
        @Query("mass") mass: String,
        @Query("countryId") countryId: String
    ): Single<List<ProductRowWithEstimationService>>

    /**
     * This is a POST with no body, and the item id travels in the query string.
     */
    @POST("tariff.payment.mark.canceled")
    fun markPaymentCanceled(
        @Query("rpoId") rpoId: String
    ): Single<String>

    @FormUrlEncoded
    @POST("tariff.order")
    fun createTariffOrder(
        @Query("localDate") @LocalTimeZone localDate: Date,
        @Field("indexTo") indexTo: String,
        @Field("indexFrom") indexFrom: String,
        @Field("mass") mass: Int,
        @Field("product") product: ProductType,
        @Field("way") way: WayType,
        @Field("weight") weight: String,
        @Field("options") options: String,
        @Field("service") service: ServiceType,
        @Field("sender") sender: String,
        @Field("senderAddress") senderAddress: String,
        @Field("senderPhone") senderPhone: String?,
        @Field("recipient") recipient: String,
        @Field("recipientAddress") recipientAddress: String,
        @Field("recipientPhone") recipientPhone: String?,
        @Field("value") value: BigDecimal?,
        @Field("cashSumm") cashSumm: BigDecimal?,
        @Field("bankData") bankData: String?,
        @Field("enclosedList") enclosedList: String?,
        @Field("usePhoneSending") usePhoneSending: Boolean?,
        @Field("cardUid") cardUid: String?,
        @Field("description") description: String?,
        @Field("bonus") bonus: Boolean?,
        @Field("recipientAddressType") recipientAddressType: AddressType,
        @Field("length") length: Int?,
        @Field("width") width: Int?,
        @Field("height") height: Int?,
        @Field("withDiscount") withDiscount: Boolean,
        @Field("uzeuvComment") uzeuvComment: String?
    ): Single<TariffOrder>

    /**
     * Takes the shipment part of the order call's parameters, meaning indices, mass, product, way,
     * weight, options, value and dimensions. It leaves out the sender, recipient and payment
     * fields, and everything is sent as query parameters.
     */
    @GET("tariff.price.service")
    fun getPriceService(
        @Query("localDate") @LocalTimeZone localDate: Date,
        @Query("indexFrom") indexFrom: String,
        @Query("indexTo") indexTo: String,
        @Query("mass") mass: Int,
        @Query("product") product: ProductType,
        @Query("way") way: WayType,
        @Query("weight") weight: String,
        @Query("options") options: String,
        @Query("value") value: BigDecimal?,
        @Query("length") length: Int?,
        @Query("width") width: Int?,
        @Query("height") height: Int?
    ): Single<List<TariffPriceServiceEntity>>

    /**
     * Retrofit repeats the productTypes query key once for each array element, so an empty array
     * sends no productTypes parameter.
     */
    @GET("tariff.picker.info")
    fun getPickerInfo(
        @Query("opsIndex") opsIndex: String,
        @Query("productTypes") productTypes: Array<ProductType>
    ): Single<List<PickerInfo>>
}
