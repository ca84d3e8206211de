/*
 * Declares Retrofit endpoints that list available days, price a shelf-life extension up to a date,
 * and perform that extension for a barcode, passing every value as a query parameter.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single
import org.joda.time.LocalDate
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.entities.tools.Unwrap

interface ShelfLifeApi {
    @GET("shelf.life.availabledays")
    @Unwrap("days")
    fun getAvailableDays(@Query("barcode") barcode: String): Single<List<DeliverySchedule.WorkingDay>>

    @GET("shelf.life.cost")
    @Unwrap("value")
    fun getShelfLifeCost(@Query("barcode") barcode: String, @Query("to") date: LocalDate): Single<Double>

    @POST("shelf.life.extend")
    fun extendShelfLife(
        @Query("barcode") barcode: String,
        @Query("to") date: LocalDate,
        @Query("cardUid") cardUid: String?,
    ): Single<TariffOrder>
}
