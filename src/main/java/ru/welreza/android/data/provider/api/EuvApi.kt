package ru.welreza.android.data.provider.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface EuvApi {

    @Streaming
    @GET("track.item.euv")
    fun getEuvDocument(@Query("rpoId") rpoId: String): Single<ResponseBody>
}
