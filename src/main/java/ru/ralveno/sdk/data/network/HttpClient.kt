package ru.ralveno.sdk.data.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** The bank SDK's HTTP client: its interceptors are set, then [build] makes [okHttpClient]. */
interface HttpClient {
    var interceptors: List<Interceptor>
    val okHttpClient: OkHttpClient
    fun build()
}
