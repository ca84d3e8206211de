package ru.telvolin.analytics.sdk

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands the host of each request to the SDK's trust manager before the request goes out.
 */
internal class CertificatePinnerBuilder(private val trustManager: HostTrustManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        trustManager.verifyHost(request.url.host)
        return chain.proceed(request)
    }
}
