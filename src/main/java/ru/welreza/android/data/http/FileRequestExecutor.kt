/*
 * Extends RequestExecutor with a call that returns the response body as a stream, throwing API or
 * connection exceptions.
 */
package ru.welreza.android.data.http

import java.io.InputStream
import ru.welreza.android.data.http.request.Request
import ru.welreza.mobileapp.network.api.BaseApiException
import ru.welreza.mobileapp.network.api.ConnectionException

interface FileRequestExecutor : RequestExecutor {
    @Throws(BaseApiException::class, ConnectionException::class)
    fun executeFile(request: Request): InputStream
}
