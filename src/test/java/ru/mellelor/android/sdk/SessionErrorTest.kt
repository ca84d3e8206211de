/*
 * Checks how Retrofit 1 failures become session error codes: a 400 response whose JSON body
 * carries an error field, a body that is not JSON, and a network failure are each passed to
 * convertFromRetrofitError with false as its second argument. Each result is compared with the
 * expected WMSessionError constant.
 */
package ru.mellelor.android.sdk

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray
import ru.mellelor.android.sdk.WMBaseSession.WMSessionError
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionErrorTest {

    /**
     * Builds an HTTP error with status 400 whose response body is the given text, typed as JSON,
     * with no converter and no success type.
     */
    private fun httpError(body: String) = RetrofitError.httpError("u",
        Response("u", 400, "Bad", emptyList(), TypedByteArray("application/json", body.toByteArray())), null, null)

    /** A failed request's body names the server's error code; unreadable bodies and network failures map as the session expects. */
    @Test
    fun failedRequestsMapToSessionErrors() {
        assertEquals(WMSessionError.WMSessionErrorReinitRequired,
            WMBasePrefsSession.convertFromRetrofitError(httpError("""{"error":"reinit-required"}"""), false))
        assertEquals(WMSessionError.WMSessionErrorUnknown,
            WMBasePrefsSession.convertFromRetrofitError(httpError("not json"), false))
        assertEquals(WMSessionError.WMSessionErrorNetworkError,
            WMBasePrefsSession.convertFromRetrofitError(RetrofitError.networkError("u", IOException()), false))
    }
}
