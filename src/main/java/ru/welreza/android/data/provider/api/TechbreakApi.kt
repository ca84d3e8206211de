/*
 * Retrofit interface with one parameterless GET call that returns a TechbreakResult as a Single.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single
import retrofit2.http.GET
import ru.welreza.android.data.entity.tb.TechbreakResult

interface TechbreakApi {
    @GET("tb.info")
    fun getInfo(): Single<TechbreakResult>
}
