/*
 * Acts as a fake Volley HTTP stack that answers each request with a canned status code, found by
 * matching the whole request URL against TestURLType, without touching the network. Each response
 * is written to a shared field and read back while holding the stack's lock.
 */
package ru.welreza.guaranteeddelivery.network.test

import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import java.io.IOException

class TestHttpStack : BaseHttpStack() {
    private var lastResponse: HttpResponse? = null

    // Picks a fixed status code from the request URL; unknown URLs fail with IOException
    private fun respondForUrl(url: String) {
        lastResponse = when (TestURLType.fromUrl(url)) {
            TestURLType.SUCCESS_CODE_URL -> HttpResponse(200, emptyList())
            TestURLType.BAD_CLIENT_CODE_URL -> HttpResponse(400, emptyList())
            TestURLType.BAD_SERVER_CODE_URL -> HttpResponse(500, emptyList())
            else -> throw IOException(url)
        }
    }

    override fun executeRequest(
        request: Request<*>,
        additionalHeaders: MutableMap<String, String>?
    ): HttpResponse? {
        val url = request.url
        // The write and the read of lastResponse share one lock, so concurrent requests cannot
        // hand back each other's response. EXCEPTION_BAD_URL also lands in the else branch and
        // throws.
        return synchronized(this) {
            respondForUrl(url)
            lastResponse
        }
    }
}
