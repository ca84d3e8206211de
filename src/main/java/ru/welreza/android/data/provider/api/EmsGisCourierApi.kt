package ru.welreza.android.data.provider.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.entities.courier.CourierOrder
import ru.welreza.entities.courier.OmsOrder
import ru.welreza.entities.courier.ScheduleAndFields
import ru.welreza.entities.tools.Unwrap

/**
 * Declares Retrofit calls for EMS courier orders: list orders, get the schedule for an address,
 * request a courier and cancel an order. Every argument is a query parameter, even on POST, and
 * dates travel as plain strings. The same parameter index is a String in getSchedule but an Int in
 * requestCourierOrder.
 */
interface EmsGisCourierApi {

    @Unwrap("orders")
    @GET("ems.gis.courier.orders")
    fun getCourierOrders(): Single<List<OmsOrder>>

    @POST("ems.gis.schedule.ex")
    fun getSchedule(
        @Query("localDate") date: String,
        @Query("address") address: String,
        @Query("index") index: String,
    ): Single<ScheduleAndFields>

    @POST("ems.gis.courier.request")
    fun requestCourierOrder(
        @Query("localDate") currentDate: String,
        @Query("name") name: String,
        @Query("scheduleIdentifier") scheduleIdentifier: String,
        @Query("address") address: String,
        @Query("index") index: Int,
        @Query("phone") phone: String,
        @Query("weight") weight: Int,
        @Query("comment") comment: String?,
        @Query("printDocument") printDocument: Boolean?
    ): Single<CourierOrder>

    /**
     * Cancelling also yields a CourierOrder, not just a completion.
     */
    @POST("ems.gis.courier.cancel")
    fun cancelCourierOrder(@Query("localDate") currentDate: String, @Query("id") id: String): Single<CourierOrder>
}
