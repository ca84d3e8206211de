package ru.welreza.android.data.provider.api

import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date
import org.joda.time.LocalDate
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.android.data.provider.api.entities.deliveries.ConsolidatedDeliveryNetwork
import ru.welreza.android.data.provider.api.entities.deliveries.ConsolidatedShortInfoItemNetwork
import ru.welreza.entities.ti.DeliveryOrder
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.tools.Unwrap

interface ConsolidatedDeliveriesApi {

    /**
     * Each barcode becomes its own repeated barcodes query parameter, so an empty list sends none.
     */
    @GET("consolidated.delivery.postman.cost")
    @Unwrap("value")
    fun getPostmanCost(@Query("barcodes") barcodeList: List<String>): Single<BigDecimal>

    @GET("consolidated.delivery.postman.schedule")
    fun getPostmanSchedule(@Query("rpoIdList") rpoId: List<String>): Single<DeliverySchedule>

    /**
     * Sent as a form-encoded body. Retrofit leaves out a field whose value is null, so a missing
     * gate, intercom, stage, comment or cardUid is absent rather than sent empty.
     */
    @POST("consolidated.delivery.postman.create")
    @FormUrlEncoded
    fun createPostmanDelivery(
        @Field("barcodes") barcodes: List<String>,
        @LocalTimeZone
        @Field("currentDateTime") currentDateTime: Date?,
        @Field("deliveryDate") deliveryDate: LocalDate,
        @Field("gate") gate: String?,
        @Field("intercom") intercom: String?,
        @Field("stage") stage: String?,
        @Field("comment") comment: String?,
        @Field("paymentType") paymentType: DeliveryPaymentType,
        @Field("cardUid") cardUid: String?
    ): Single<DeliveryOrder>

    @GET("consolidated.delivery.postman.items.shortinfo")
    @Unwrap("items")
    fun getPostmanShortInfo(@Query("omsOrderId") omsOrderId: String): Single<List<ConsolidatedShortInfoItemNetwork>>

    @GET("consolidated.delivery.postman.items")
    @Unwrap("items")
    fun getPostmanItems(@Query("barcode") barcode: String): Single<List<ConsolidatedDeliveryNetwork>>
}
