/*
 * Retrofit endpoints for office visit booking. They list services and existing bookings, fetch
 * slots, book one and cancel one. Both POST methods carry every value as a query parameter, with
 * no body.
 */
package ru.welreza.android.repository

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.entities.po.booking.OpsBookingSlotsEntity
import ru.welreza.entities.po.booking.OpsBookingVisitEntity
import ru.welreza.entities.po.booking.OpsBookingsEntity

interface OpsBookingRepository {

    @GET("offices.booking.services")
    fun getServices(): Single<OpsBookingVisitEntity>

    @GET("offices.booking.booked")
    fun getBookings(): Single<OpsBookingsEntity>

    /**
     * itemsCount is nullable and is dropped from the URL when null. The slotId returned here is
     * what bookSlot expects.
     */
    @GET("offices.booking.slots.withService")
    fun getSlots(
        @Query("postalCode") postalCode: String,
        @Query("serviceId") serviceId: Int,
        @Query("itemsCount") itemsCount: Int?
    ): Single<OpsBookingSlotsEntity>

    @POST("offices.booking.book.withService")
    fun bookSlot(
        @Query("postalCode") postalCode: String,
        @Query("slotId") slotId: String,
        @Query("serviceId") serviceId: Int,
        @Query("itemsCount") itemsCount: Int?
    ): Single<OpsBookingInfoEntity>

    /**
     * Declared as Completable, so success carries no data and any failure arrives as an error.
     */
    @POST("offices.booking.cancel")
    fun cancelBooking(
        @Query("postalCode") postalCode: String,
        @Query("bookingId") bookingId: String
    ): Completable
}
