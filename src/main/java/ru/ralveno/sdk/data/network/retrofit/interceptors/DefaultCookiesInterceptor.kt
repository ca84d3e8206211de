/*
 * OkHttp interceptor that rebuilds each request's Cookie header. It merges, in this order, the
 * repository's cookies, the WebView CookieManager cookies for the request's origin, and any Cookie
 * header already on the request. The parts are joined with semicolons and the request goes on down
 * the chain.
 */
package ru.ralveno.sdk.data.network.retrofit.interceptors

import ru.ralveno.sdk.domain.repositories.CookieRepository

import android.webkit.CookieManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class DefaultCookiesInterceptor(private val cookieRepository: CookieRepository) : Interceptor {

    /**
     * A scratch set shared by all calls and guarded by the synchronized block. Its insertion order
     * sets the header order, and identical strings are kept only once.
     */
    private val cookies = LinkedHashSet<String>()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = synchronized(cookies) {
            cookies.clear()
            cookieRepository.getCookies()
                .forEach { cookie ->
                    cookies.add("${cookie.name}=${cookie.value}")
                }
            // Built from the scheme and host only, so the port and path are dropped before the
            // CookieManager lookup.
            val origin = "${chain.request().url.scheme}://${chain.request().url.host}"
            CookieManager.getInstance()
                .getCookie(origin)
                ?.takeIf { it.isNotBlank() }
                ?.let { cookies.add(it) }
            val originReqCookie = request.header("Cookie")
            if (originReqCookie != null) {
                cookies.add(originReqCookie)
            }
            request.newBuilder()
                .header("Cookie", cookies.joinToString(";"))
                .build()
        }
        return chain.proceed(newRequest)
    }

}
