/*
 * Retrofit interface for tracked items. One call fetches a single item by rpoId, and the other
 * fetches the item set together with its Ezp data. Both calls send a current time marked
 * @LocalTimeZone as a query parameter.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single
import java.util.Date
import retrofit2.http.GET
import retrofit2.http.Query
import ru.welreza.entities.ti.TrackedItemEntity
import ru.welreza.entities.ti.TrackedItemWithEzpEntity

interface TrackedItemApi {
    /**
     * triggeredByUser is sent as a query flag next to the item id and time.
     */
    @GET("track.item.get")
    fun getTrackedItem(
            @Query("rpoId") rpoId: String,
            @Query("currentDateTime") @LocalTimeZone currentTime: Date,
            @Query("triggeredByUser") triggeredByUser: Boolean
    ): Single<TrackedItemEntity>

    /**
     * The filters[] key is repeated once for each list element. A null list drops the parameter
     * entirely.
     */
    @GET("track.items.ex.get")
    fun getTrackedItemsWithEzp(
            @Query("currentDateTime") @LocalTimeZone currentTime: Date,
            @Query("filters[]") filters: List<String>?
    ): Single<TrackedItemWithEzpEntity>
}
