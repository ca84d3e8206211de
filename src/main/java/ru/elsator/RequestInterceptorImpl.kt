package ru.elsator

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request with the session's User-Agent, when it has one.
 */
internal class RequestInterceptorImpl(private val source: NetworkSource) : RequestInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = (source as? UserAgentSource)?.userAgent
        val request = if (userAgent.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("User-Agent", userAgent).build()
        return chain.proceed(request)
    }
}
