/*
 * Declares the logger's Retrofit endpoints, each returned as an RxJava Observable that makes the
 * HTTP call when subscribed. They cover a session start that posts device info and receives
 * configuration, batch uploads for the old and new log formats, and a fetch of the new logger's
 * settings.
 */
package ru.ralveno.applogger.api

import io.reactivex.Observable
import retrofit2.Response
import ru.ralveno.applogger.api.model.Configuration
import ru.ralveno.applogger.api.model.DeviceInfo
import ru.ralveno.applogger.newlogger.model.NewLoggerConfigModel
import ru.ralveno.applogger.newlogger.model.NewLoggerModel
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@JvmSuppressWildcards
internal interface AppLoggerApiService {

    @POST("log/start-session")
    fun fetchConfiguration(
        @Body deviceInfo: DeviceInfo
    ): Observable<Configuration>

    @POST("useractivityservice/api/v1/event/")
    fun postNewLog(
        @Body log: List<NewLoggerModel>
    ): Observable<Response<Void>>

    @POST("log/log")
    fun postLog(
        @Body log: List<OldLoggerModel>
    ): Observable<Response<Void>>

    @GET("useractivityservice/api/v1/logging/settings/")
    fun fetchNewLoggerConfig(): Observable<NewLoggerConfigModel>
}
