/*
 * Builds the networking stack. The OkHttp client has 10-second connect, write and read timeouts, a
 * logging interceptor and an auth interceptor, plus Chucker in debug mode. The Retrofit instance
 * uses the repository's API URL. Every getter builds fresh objects except getAnalyticsService,
 * which holds its AdApi through a weak reference.
 */
package ru.elsator

import android.content.Context
import android.util.Log
import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit

internal class NetworkModule2(private val debug: Boolean) : NetworkComponents {

    companion object {
        /**
         * Pretty-prints bodies that parse as a JSON object with an indent of 4 and logs anything
         * else as it arrived.
         */
        private fun logBody(message: String) {
            try {
                Log.d("HttpLogging", JSONObject(message).toString(4))
            } catch (e: JSONException) {
                Log.d("HttpLogging", message)
            }
        }

    }

    private fun addChuckerInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if (debug) {
            // Needs the SDK graph, so in debug mode building a client before initialization throws
            // from getSdk.
            val context = ServiceLocator.getSdk().get<Context>()
            builder.addInterceptor(ChuckerInterceptor.Builder(context).build())
        }
        return builder
    }

    override fun getLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor(::logBody).apply {
            // Outside debug mode nothing is logged, so logBody is not called.
            level =
                if (debug) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
        }

    /**
     * Application interceptors run in the order added, so logging sees each request before the
     * auth interceptor runs, and Chucker runs last.
     */
    override fun getHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(getLoggingInterceptor())
        .addInterceptor(getAuthInterceptor())
        .let {
            addChuckerInterceptor(it)
        }.build()

    override fun getSessionProvider(): NetworkSource = UserAgentProvider(ServiceLocator.getSdk().get())

    /**
     * The AdApi may be garbage-collected when unused. The next call then builds a new Retrofit,
     * client and repository.
     */
    private var apiRef = WeakReference<AdApi>(null)
    override fun getAnalyticsService(): AdApi {
        return apiRef.get() ?: (getRetrofit().create(AdApi::class.java).also {
            apiRef = WeakReference(it)
        })
    }

    override fun getRepository(): Repository = RepositoryImpl2()

    override fun getAuthInterceptor(): RequestInterceptor = RequestInterceptorImpl(getSessionProvider())

    /**
     * Each call creates a new repository and a new HTTP client.
     */
    override fun getRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(getRepository().getApiUrl())
        .client(getHttpClient())
        .build()

}
