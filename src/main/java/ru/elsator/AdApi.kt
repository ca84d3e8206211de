/*
 * Retrofit endpoints for ad traffic; each returns the raw body inside a Response, so status checks
 * and reading the body are left to the caller.
 */
package ru.elsator

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AdApi {

    @GET
    suspend fun fetchUrl(@Url url: String): Response<ResponseBody>

    @GET
    suspend fun fetchAd(@Url url: String, @Query("ad_seq_number") adSeqNumber: Int?): Response<ResponseBody>

    @POST("v2/ad")
    suspend fun postAdRequest(@Body requestPost: RequestBody): Response<ResponseBody>
}
