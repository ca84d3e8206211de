/*
 * Builds the Retrofit service the logger uses to reach the dbo2 stand address from Config. An
 * OkHttp builder gets connect and read timeouts from Config, request interceptors, and a cookie
 * jar backed by the default java.net CookieHandler. Debug builds also log full bodies. The built
 * client goes to Retrofit with Gson conversion and RxJava2 call adaptation, and Retrofit then
 * produces the AppLoggerApiService implementation.
 */
package ru.ralveno.applogger.api

import android.content.Context
import com.kernel.finch.FinchInterceptor
import java.net.CookieHandler
import java.util.concurrent.TimeUnit
import util.Placeholders
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import ru.ralveno.applogger.BuildConfig
import ru.ralveno.applogger.Config

internal class ApiCreator {
    fun createApi(
        context: Context
    ): AppLoggerApiService {

        val client = OkHttpClient.Builder()
            .connectTimeout(Config.TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(Config.TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addNetworkInterceptor {
                it.request()
                    .newBuilder()
                Placeholders.fail()
                throw NullPointerException()
            }
            .addInterceptor(
                FinchInterceptor(context)
            )
            .cookieJar(
                JavaNetCookieJar(CookieHandler.getDefault())
            )

        // Body-level logging prints headers and payloads, so it is added only in debug builds; as
        // a network interceptor it sees each request after the application interceptors have run.
        if (BuildConfig.DEBUG) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            client.addNetworkInterceptor(logging)
        }

        client.disableTSL11()

        val retrofit = Retrofit.Builder()
            .baseUrl(Config.dbo2Url)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(AppLoggerApiService::class.java)
    }

    private fun OkHttpClient.Builder.disableTSL11() {
    }
}
