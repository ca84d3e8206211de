/*
 * Sends the success flag as a query parameter to auth.pep.completed and reports only completion or
 * error.
 */
package ru.welreza.android.data.retrofit.api

import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Query

interface PepRequestApi {
    @GET("auth.pep.completed")
    fun completePep(@Query("success") success: Boolean): Completable
}
