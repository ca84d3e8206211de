/*
 * Wraps an injected OkHttpClient so every call carries auth headers and a User-Agent, and turns
 * failed responses into typed exceptions. checkResponse reads the body without consuming it and
 * lets 200, 201 and 204 through. Other statuses are mapped using the JSON code and desc in the
 * body. Connection failures become ConnectionException, some API codes switch off biometric
 * access, and code 1020 may store its error in MobileApiErrorHolder before throwing.
 */
package ru.welreza.android.data.http.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.EOFException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import javax.inject.Singleton
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.GzipSource
import ru.welreza.android.data.entity.error.MobileApiDetailErrorEntity
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper
import ru.welreza.android.data.mapper.json.JsonMapperKotlin
import ru.welreza.android.domain.access.MobileApiErrorHolder
import ru.welreza.android.domain.exception.AttestationRequiredException
import ru.welreza.android.domain.exception.MobileApiMessageException
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.logger.Logger
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

@Singleton
class HttpClientRetrofit(
    private val okHttpClient: OkHttpClient,
    private val authRequestHelper: AuthRequestHelper,
    val requestFactoryHelper: MobileApiRequestFactoryHelper,
    private val errorMapper: JsonMapperKotlin,
    private val accessFlags: AccessFlags,
    private val interceptor: Interceptor?,
    private val mobileApiErrorHolder: MobileApiErrorHolder
) {
    private val charset = Charset.forName("UTF-8")

    /**
     * Gson is created on the first parse, only when an error body needs it.
     */
    private val gsonLazy = lazy { Gson() }

    private val gson: Gson
        get() = gsonLazy.value

    fun buildClient(): OkHttpClient {
        val builder = okHttpClient.newBuilder()
            .addInterceptor(createInterceptor())

        // Removing then adding moves the injected interceptor to the end of the list. It then runs
        // after the header interceptor, sees requests that already carry the auth headers, and its
        // response reaches checkResponse only after it returns.
        interceptor?.let {
            val interceptors = builder.interceptors()
            interceptors.remove(it)
            interceptors.add(it)
        }

        return builder.build()
    }

    fun buildHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers.putAll(authRequestHelper.buildHeaders())
        // Set after the auth headers, so it replaces any User-Agent they supply.
        headers["User-Agent"] = requestFactoryHelper.userAgent

        return headers
    }

    private fun createInterceptor(): Interceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        // addHeader appends, so a header with the same name already on the request stays alongside
        // the new value.
        buildHeaders().forEach { (key, value) ->
            builder.addHeader(key, value)
        }
        val request = builder.build()

        try {
            checkResponse(chain.proceed(request))
        } catch (ex: Exception) {
            when {
                // Only these three failures are wrapped; exceptions from checkResponse and any
                // others pass through unchanged.
                ex is ConnectException || ex is UnknownHostException || ex is SocketTimeoutException -> {
                    throw ConnectionException()
                }
                else -> throw ex
            }
        }
    }

    private fun checkResponse(resp: Response): Response {
        // Responses with this header skip all body reading and status checks.
        if (resp.headers.get("RU-POST-MA-PRODUCED") != null) return resp

        val body = readBody(resp.headers, resp.body)

        if (resp.code != 200 && resp.code != 201 && resp.code != 204) {
            Logger.debug (
                { "MobileApiException <-- %s %s %s %s" },
                resp.code,
                resp.message,
                resp.request.url,
                body
            )

            // A status below 400 that is not accepted, such as 202 or 304, throws a bare Exception
            // with no details.
            if (resp.code < 400) {
                Logger.debug (
                    { "ServerException <-- %s %s %s %s" },
                    resp.code,
                    resp.message,
                    resp.request.url,
                    body
                )
                throw Exception()
            } else {
                // The body is expected to be JSON with a numeric code and desc. Otherwise a
                // MobileApiException with the HTTP status and message is thrown.
                val codeDesc = try {
                    // toInt makes a missing or non-numeric code fail here, as do a non-JSON body
                    // and readBody's placeholder strings. All of these become a MobileApiException
                    // with the HTTP status and message.
                    parseCodeDesc(body).also { it.code.toInt() }
                } catch (e: Exception) {
                    throw MobileApiException(resp.code, resp.message)
                }

                // E.g. a 403 whose body has code "3303" is parsed whole into
                // AttestationRequiredException and thrown without touching the access flags.
                if (codeDesc.code.toIntOrNull() == 3303) {
                    val mapped = errorMapper.fromJson(body, AttestationRequiredException::class.java) as AttestationRequiredException
                    throw mapped
                }

                // The biometric flag is cleared first. If the body has a message, the resulting
                // exception is stored under key 1020 before it is thrown.
                if (codeDesc.code.toIntOrNull() == 1020) {
                    val mapped = errorMapper.fromJson(body, MobileApiDetailErrorEntity::class.java) as MobileApiDetailErrorEntity
                    val msg = mapped.title.orEmpty()
                    handleAccessException(MobileApiException(mapped.code, mapped.desc))
                    if (mapped.message != null) {
                        val error = MobileApiMessageException(
                            mapped.code,
                            mapped.desc,
                            msg,
                            mapped.message
                        )

                        mobileApiErrorHolder.setApiException(key = 1020, exception = error)
                        throw error
                    } else {
                        throw MobileApiException(mapped.code, mapped.desc)
                    }
                }

                // Any other code, e.g. a 500 with code "1009", becomes MobileApiException(1009,
                // desc) and goes through the access check.
                val exception = MobileApiException(codeDesc.code.toInt(), codeDesc.desc)
                handleAccessException(exception)
                throw exception
            }
        }

        return resp
    }


    private fun handleAccessException(ex: MobileApiException) {
        // Only exceptions matched by isCode1005Or1020 or isCode1009 switch biometric access off.
        if (!MobileApiException.isCode1005Or1020(ex) && !MobileApiException.isCode1009(ex)) {
            return
        }

        Logger.verbose { "access exception: $ex" }
        accessFlags.setBiometricEnabled(enabled = false)
    }

    private fun isEncoded(headers: Headers): Boolean {
        val contentEncoding = headers.get("Content-Encoding")
        // True only for encodings other than identity and gzip, for which readBody returns a
        // placeholder instead of text.
        return contentEncoding != null && 
               !contentEncoding.equals("identity", ignoreCase = true) &&
               !contentEncoding.equals("gzip", ignoreCase = true)
    }

    private fun readBody(headers: Headers?, body: ResponseBody?): String = when {
        body == null -> {
            "body is null"
        }

        headers != null && isEncoded(headers) -> {
            "body unknown encoding)"
        }

        else -> {
            val source = body.source()
            // Requesting Long.MAX_VALUE buffers the whole body without consuming it, so whoever
            // receives the response can still read it in full.
            source.request(Long.MAX_VALUE)
            
            var buffer = source.buffer

            // проверяем на сжатие
            val contentEncoding = headers?.get("Content-Encoding")
            if (contentEncoding != null && "gzip".equals(contentEncoding, ignoreCase = true)) {
                // Decompresses a clone into a new buffer, leaving the compressed bytes in the
                // source for later readers.
                GzipSource(buffer.clone()).use { gzipSource ->
                    val decompressedBuffer = Buffer()
                    decompressedBuffer.writeAll(gzipSource)
                    buffer = decompressedBuffer
                }
            }

            var charset: Charset? = charset
            val contentType = body.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }

            when {
                !isPlainText(buffer) -> {
                    "body not plain text)"
                }

                // contentLength is -1 when unknown, which is not zero, so bodies of unknown length
                // are still read.
                body.contentLength() != 0L -> {
                    val clonedBuffer = buffer.clone()
                    clonedBuffer.readString(charset!!)
                }

                else -> {
                    "empty body"
                }
            }
        }
    }

    private fun isPlainText(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            // Checks at most 64 bytes and 16 code points. A non-whitespace control character, or
            // an EOFException, marks the body as not plain text.
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)

            for (i in 0 until 16) {
                if (prefix.exhausted()) break
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false
        }
    }

    private fun parseCodeDesc(body: String): CodeDesc {
        return gson.fromJson(body, CodeDesc::class.java)
    }

    private data class CodeDesc(
        @SerializedName("code") val code: String,
        @SerializedName("desc") val desc: String
    )

}
