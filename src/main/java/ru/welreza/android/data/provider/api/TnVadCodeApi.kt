/*
 * Retrofit interface with two GET calls scoped by a numeric countryId. One returns the history
 * list, and the other runs a paged search by query text. Each call is marked @Unwrap with its own
 * key string.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.welreza.entities.tnvadcode.TnVadCodeHistory
import ru.welreza.entities.tnvadcode.TnVadCodeSearch
import ru.welreza.entities.tools.Unwrap

interface TnVadCodeApi {
    /**
     * The list elements are declared nullable, so callers must allow for null entries.
     */
    @GET("tariff.tnvad.history")
    @Unwrap("tnvadCodeHistory")
    fun getTnVadCodeHistory(
        @Query("countryId") countryId: Int
    ): Single<List<TnVadCodeHistory?>>

    /**
     * The caller drives paging through page and pageSize, and the interface keeps no cursor.
     */
    @GET("tariff.tnvad.find")
    @Unwrap("tnvadCodes")
    fun findTnVadCodes(
        @Query("query") query: String,
        @Query("countryId") countryId: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<List<TnVadCodeSearch>>
}
