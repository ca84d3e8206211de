package ru.welreza.mobileapp.network.api

import java.io.IOException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MobileApiExceptionTest {

    /** The device sign-in ends on a server answer, wherever it stands in the cause chain. */
    @Test
    fun serverErrorIsFoundAmongTheCauses() {
        val server = MobileApiException(1002, "OTP")
        assertTrue(MobileApiException.isCause(server))
        assertTrue(MobileApiException.isCause(RuntimeException(IllegalStateException(server))))
    }

    /** A local failure (no server answer) is not a server error. */
    @Test
    fun localFailureIsNoServerError() {
        assertFalse(MobileApiException.isCause(RuntimeException(IOException("offline"))))
    }
}
