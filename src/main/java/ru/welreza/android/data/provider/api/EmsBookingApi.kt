package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.android.data.entity.ems.EmsCommentNetwork
import ru.welreza.android.data.entity.ems.EmsPickerClientNetwork
import ru.welreza.entities.ti.emsbooking.EmsBookingSlot
import ru.welreza.entities.tools.Unwrap

/**
 * Declares Retrofit calls for EMS booking: list the slots for a barcode, book one by slotId, and
 * post a comment or a picker client as a JSON body. Every write returns a Completable that carries
 * no response data.
 */
interface EmsBookingApi {

    @Unwrap("slots")
    @GET("ems.booking.slots")
    fun getSlots(@Query("barcode") barcode: String): Single<List<EmsBookingSlot>>

    @POST("ems.booking.book")
    fun bookSlot(
        @Query("barcode") barcode: String,
        @Query("slotId") slotId: Long,
    ): Completable

    @POST("ems.booking.comment")
    fun sendBookingComment(@Body comment: EmsCommentNetwork): Completable

    @POST("create.picker.client")
    fun createPickerClient(@Body client: EmsPickerClientNetwork): Completable

    /**
     * Declared empty; it holds no members of its own.
     */
    companion object
}
