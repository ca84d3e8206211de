/*
 * Declares a Retrofit GET endpoint for nearby post offices, with each argument sent as a query
 * parameter and the office list arriving through an Observable.
 */
package ru.welreza.android.domain.provider.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Date
import ru.welreza.entities.po.PostOffice

interface OfficesApi {

    /**
     * Получить ближайшие ПО
     * @param index почтовый индекс
     * @param lat Широта
     * @param lon Долгота
     */
    @GET("offices.pickup.nearby")
    fun getNearbyOffices(
        @Query("ukdIndex") index: String,
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("top") top: Int,
        @Query("currentDateTime") currentDateTime: Date,
        @Query("paymentUponReceipt") paymentUponReceipt: Boolean
    ): Observable<List<PostOffice>>
}
