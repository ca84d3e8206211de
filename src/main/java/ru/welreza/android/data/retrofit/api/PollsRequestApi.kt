/*
 * Retrofit calls that fetch polls and cast a vote; every vote argument goes as a URL query
 * parameter, not in a request body.
 */
package ru.welreza.android.data.retrofit.api

import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.welreza.android.data.entity.ud.PollsEntryResponse

internal interface PollsRequestApi {
    @GET("poll.select")
    fun selectPolls(@Query("fake") fake: Boolean): Observable<PollsEntryResponse>

    /**
     * Uses the same poll.vote path as voteWithDetails, which adds rate, comment and coordinates
     * that the caller passes already as strings.
     */
    @POST("poll.vote")
    fun vote(
        @Query("id") pollId: String,
        @Query("type") pollType: String,
        @Query("subType") pollSubType: String
    ): Completable

    @POST("poll.vote")
    fun voteWithDetails(
        @Query("id") pollId: String,
        @Query("type") pollType: String,
        @Query("subType") pollSubType: String,
        @Query("rate") rate: String,
        @Query("comment") comment: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Completable
}
