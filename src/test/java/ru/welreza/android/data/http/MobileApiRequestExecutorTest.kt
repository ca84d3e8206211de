/*
 * Checks how MobileApiRequestExecutor turns what the HTTP client gives into a result or an
 * exception. It uses a client stub that answers every request with one fixed body or one fixed
 * error. The execute helper returns the caught exception instead of throwing it, so each check can
 * cast the result to the type it expects.
 */
package ru.welreza.android.data.http

import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.welreza.android.data.access.MobileApiErrorHolderImpl
import ru.welreza.android.data.exception.HttpException
import ru.welreza.android.data.http.client.HttpClient
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.url.MobileApiUrlBuilder
import ru.welreza.android.data.mapper.json.error.MobileApiDetailErrorJsonMapper_Factory
import ru.welreza.android.data.mapper.json.error.MobileApiErrorJsonMapper_Factory
import ru.welreza.android.data.mapper.json.error.MobileApiExtendedErrorJsonMapper_Factory
import ru.welreza.android.domain.exception.MobileApiMessageException
import ru.welreza.android.domain.model.Mapper
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

class MobileApiRequestExecutorTest {

    /** Answers every request with the given body, or fails with the given error. */
    private class Answer(private val body: String?, private val error: Exception?) : HttpClient() {
        /**
         * If an error is given it is thrown and the body is ignored.
         */
        override fun executeToString(request: Request): String = error?.let { throw it } ?: body!!
        /**
         * These tests never open a stream, so opening one fails.
         */
        override fun openStream(request: Request): InputStream = throw UnsupportedOperationException()
    }

    /**
     * Shared with the executor, so a test can see which API exceptions it stored.
     */
    private val holder = MobileApiErrorHolderImpl()

    private fun execute(body: String? = null, error: Exception? = null): Any {
        val executor = MobileApiRequestExecutor(
            Answer(body, error),
            object : Mapper<Any, Any>() {},
            MobileApiErrorJsonMapper_Factory.create { Gson() }.get(),
            MobileApiDetailErrorJsonMapper_Factory.create { Gson() }.get(),
            MobileApiExtendedErrorJsonMapper_Factory.create { Gson() }.get(),
            holder,
        )
        // One GET request serves every test, and the stub ignores its URL.
        val request = Request("GET", MobileApiUrlBuilder("http://localhost:8080/api", "v7", "tracking.get"))
        return try {
            executor.execute(request)
        } catch (e: Exception) {
            e
        }
    }

    @Test
    fun answerBodyIsReturned() {
        // The body comes back as the same string.
        assertEquals("{\"ok\":true}", execute(body = "{\"ok\":true}"))
    }

    @Test
    fun errorsBecomeApiAndConnectionExceptions() {
        // A JSON error body with only code and desc gives a plain MobileApiException carrying
        // both.
        val plain = execute(error = HttpException("{\"code\":3400,\"desc\":\"not found\"}")) as MobileApiException
        assertEquals(3400, plain.code)
        assertEquals("not found", plain.desc)

        // When title and message are present as well, the result is a MobileApiMessageException
        // whose message is the JSON message. The holder keeps that same object under its code.
        val detailed = execute(error = HttpException(
            "{\"code\":1020,\"desc\":\"limit\",\"title\":\"Stop\",\"message\":\"Try later\"}"))
        assertTrue(detailed is MobileApiMessageException)
        assertEquals("Try later", (detailed as MobileApiMessageException).message)
        assertSame(detailed, holder.getApiException(1020))

        // An IOException from the client becomes a ConnectionException.
        assertTrue(execute(error = IOException("offline")) is ConnectionException)
    }
}
