/*
 * Retrofit service declaring delivery endpoints for rover, postman, picker and hyper flows, each
 * keyed by an rpoId. Every method returns a one-shot Single. The form-encoded POSTs let nullable
 * fields be null, and Retrofit omits a form field whose value is null, so optional values are
 * simply absent from the request. Requests return a DeliveryOrder, payment endpoints return a
 * TariffOrder, and methods marked @Unwrap declare a bare value type (a list, Boolean or Int)
 * instead of an entity.
 */
package ru.welreza.android.repository

import io.reactivex.Single
import java.util.Date
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.entities.delivery.RoverDeliverySlot
import ru.welreza.entities.ti.DeliveryOrder
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.PickerValidationInfo
import ru.welreza.entities.ti.RoverDeliveryAddressValidationResult
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.entities.ti.TrackedItemEntity
import ru.welreza.entities.tools.Unwrap

interface DeliveryRepository {

    /**
     * Reads available rover slots for an item. The slotId chosen from these slots is what
     * requestRoverDelivery requires.
     */
    @GET("delivery.rover.slots")
    @Unwrap("slots")
    fun getRoverSlots(
        @Query("rpoId") rpoId: String
    ): Single<List<RoverDeliverySlot>>

    /**
     * Only rpoId, address and slotId are required. Coordinates go as numbers and currentDateTime
     * as an already formatted string. slotCheatForTest is a nullable Boolean, so it is left out of
     * the form unless set.
     */
    @FormUrlEncoded
    @POST("delivery.request.rover")
    fun requestRoverDelivery(
        @Field("rpoId") rpoId: String,
        @Field("address") address: String,
        @Field("entrance") entrance: String?,
        @Field("slotId") slotId: String,
        @Field("currentDateTime") currentDateTime: String?,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("comment") comment: String?,
        @Field("cardUid") cardUid: String?,
        @Field("slotCheatForTest") slotCheatForTest: Boolean?
    ): Single<DeliveryOrder>

    /**
     * The Kotlin parameter is named address, but the form field it fills is deliveryAddress.
     */
    @FormUrlEncoded
    @POST("delivery.rover.address.validate")
    fun validateRoverAddress(
        @Field("rpoId") rpoId: String,
        @Field("deliveryAddress") address: String,
        @Field("entrance") entrance: String?
    ): Single<RoverDeliveryAddressValidationResult>

    /**
     * Latitude and longitude are Strings here, unlike the Double coordinates of the request
     * methods, so callers must format them. The result is the updated tracked item rather than an
     * order.
     */
    @FormUrlEncoded
    @POST("delivery.cancel")
    fun cancelDelivery(
        @Field("rpoId") rpoId: String,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?,
    ): Single<TrackedItemEntity>

    /**
     * Plain GET with rpoId as the only query parameter.
     */
    @GET("delivery.postman.schedule")
    fun getPostmanSchedule(
        @Query("rpoId") rpoId: String
    ): Single<DeliverySchedule>

    /**
     * deliveryDate and paymentType are required. paymentType is an enum, so its form value comes
     * from Retrofit's string conversion of the constant.
     */
    @FormUrlEncoded
    @POST("delivery.request.oms.postman")
    fun requestOmsPostmanDelivery(
        @Field("rpoId") rpoId: String,
        @Field("currentDateTime") currentDateTime: String?,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("deliveryDate") deliveryDate: String,
        @Field("gate") gate: String?,
        @Field("intercom") intercom: String?,
        @Field("stage") stage: String?,
        @Field("comment") comment: String?,
        @Field("paymentType") paymentType: DeliveryPaymentType,
        @Field("cardUid") cardUid: String?
    ): Single<DeliveryOrder>

    /**
     * Phone, deliveryDate, paymentType and paymentKind are all required, and the field order here
     * does not matter to the form encoding.
     */
    @FormUrlEncoded
    @POST("delivery.request.postman.ex")
    fun requestPostmanExDelivery(
        @Field("rpoId") rpoId: String,
        @Field("phone") phone: String,
        @Field("deliveryDate") deliveryDate: String,
        @Field("comment") comment: String?,
        @Field("cardUid") cardUid: String?,
        @Field("paymentType") paymentType: DeliveryPaymentType,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("currentDateTime") currentDateTime: String?,
        @Field("paymentKind") paymentKind: DeliveryPaymentKindType
    ): Single<DeliveryOrder>

    /**
     * Creates a new payment for an existing OMS order and returns a TariffOrder; cardUid may be
     * omitted.
     */
    @FormUrlEncoded
    @POST("delivery.oms.recreate.payment")
    fun recreateOmsPayment(
        @Field("rpoId") rpoId: String,
        @Field("cardUid") cardUid: String?
    ): Single<TariffOrder>

    /**
     * Payment counterpart of requestPostmanExDelivery, taking the same paymentKind type.
     */
    @FormUrlEncoded
    @POST("delivery.request.postman.ex.payment")
    fun requestPostmanExPayment(
        @Field("rpoId") rpoId: String,
        @Field("cardUid") cardUid: String?,
        @Field("paymentKind") paymentKind: DeliveryPaymentKindType
    ): Single<TariffOrder>

    /**
     * currentDateTime is a Date here, while the other methods take a String. Its form value
     * therefore depends on the string converter Retrofit applies. allowRepayment is non-null, so
     * it is always sent.
     */
    @FormUrlEncoded
    @POST("delivery.request.oms.picker")
    fun requestOmsPickerDelivery(
        @Field("rpoId") rpoId: String,
        @Field("phone") phone: String,
        @Field("address") address: String,
        @Field("addressGuid") addressGuid: String,
        @Field("gate") gate: String?,
        @Field("device") device: String?,
        @Field("stage") stage: String?,
        @Field("comment") comment: String?,
        @Field("cardUid") cardUid: String?,
        @Field("allowRepayment") allowRepayment: Boolean,
        @Field("currentDateTime") currentDateTime: Date?
    ): Single<DeliveryOrder>

    /**
     * Needs both a textual address and an addressGuid, together with optional coordinates and
     * entrance details.
     */
    @FormUrlEncoded
    @POST("delivery.request.hyper.partner")
    fun requestHyperPartnerDelivery(
        @Field("rpoId") rpoId: String,
        @Field("address") address: String,
        @Field("addressGuid") addressGuid: String,
        @Field("currentDateTime") currentDateTime: String?,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("gate") gate: String?,
        @Field("device") device: String?,
        @Field("stage") stage: String?,
        @Field("comment") comment: String?,
        @Field("cardUid") cardUid: String?,
        @Field("allowRepayment") allowRepayment: Boolean
    ): Single<DeliveryOrder>

    /**
     * Uses addressGuid, not the address text, with a DeliveryType enum to choose which delivery
     * kind is checked.
     */
    @FormUrlEncoded
    @POST("delivery.picker.address.validate")
    fun validatePickerAddress(
        @Field("rpoId") rpoId: String,
        @Field("addressGuid") addressGuid: String,
        @Field("deliveryType") deliveryType: DeliveryType
    ): Single<PickerValidationInfo>

    /**
     * Needs only the address text and a paymentKind, without a guid or coordinates.
     */
    @FormUrlEncoded
    @POST("delivery.request.hyper")
    fun requestHyperDelivery(
        @Field("rpoId") rpoId: String,
        @Field("address") address: String,
        @Field("comment") comment: String?,
        @Field("cardUid") cardUid: String?,
        @Field("paymentKind") paymentKind: DeliveryPaymentKindType
    ): Single<DeliveryOrder>

    /**
     * Same parameters as requestPostmanExPayment, sent to the hyper payment endpoint.
     */
    @FormUrlEncoded
    @POST("delivery.request.hyper.payment")
    fun requestHyperPayment(
        @Field("rpoId") rpoId: String,
        @Field("cardUid") cardUid: String?,
        @Field("paymentKind") paymentKind: DeliveryPaymentKindType
    ): Single<TariffOrder>

    @FormUrlEncoded
    @POST("delivery.hyper.partner.address.validate")
    @Unwrap("validForHyperPartner")
    fun validateHyperPartnerAddress(
        @Field("rpoId") rpoId: String,
        @Field("deliveryAddress") deliveryAddress: String
    ): Single<Boolean>

    @FormUrlEncoded
    @POST("delivery.rover.open.hatch")
    @Unwrap("success")
    fun openRoverHatch(
        @Field("rpoId") rpoId: String,
        @Field("code") code: String
    ): Single<Boolean>

    @FormUrlEncoded
    @POST("delivery.rover.open.code")
    @Unwrap("codeLength")
    fun getRoverOpenCodeLength(
        @Field("rpoId") rpoId: String
    ): Single<Int>

}
