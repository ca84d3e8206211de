package ru.ralveno.sdk.data.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** OkHttp with the SDK's User-Agent on every request, then the given interceptors in their order. */
class HttpClientImpl(context: Context, private val userAgent: UserAgent) : HttpClient {

    override var interceptors: List<Interceptor> = emptyList()

    private var client: OkHttpClient? = null

    /** Set by [build]; asking before it throws. */
    override val okHttpClient: OkHttpClient
        get() = checkNotNull(client) { "build() was not called" }

    override fun build() {
        val builder = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent.value).build())
            }
        interceptors.forEach { builder.addInterceptor(it) }
        client = builder.build()
    }
}
