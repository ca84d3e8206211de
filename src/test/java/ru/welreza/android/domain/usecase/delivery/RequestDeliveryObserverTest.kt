package ru.welreza.android.domain.usecase.delivery

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

class RequestDeliveryObserverTest {

    private val events = mutableListOf<String>()

    private val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeliveryStateCallback::class.java)) { _, m, _ ->
        events += m.name
        null
    } as DeliveryStateCallback

    private fun fail(e: Throwable): List<String> {
        events.clear()
        RequestDeliveryObserver(callback).onError(e)
        return events.toList()
    }

    /** Completion reports the request as placed; each failure maps to one outcome, then onFinish. */
    @Test
    fun mapsEachOutcomeToOneCallbackThenFinish() {
        RequestDeliveryObserver(callback).onComplete()
        assertEquals(listOf("onDeliveryRequested", "onFinish"), events)
        // Code 1002 lists reasons; the address outranks the phone, and unknown reasons give the generic error.
        assertEquals(listOf("onBadAddress", "onFinish"), fail(MobileApiException(1002, "PHONE_BAD,ADDRESS_BAD")))
        assertEquals(listOf("onUnknownError", "onFinish"), fail(MobileApiException(1002, "SOMETHING_ELSE")))
        assertEquals(listOf("onAlreadyRequested", "onFinish"), fail(MobileApiException(1004, "")))
        assertEquals(listOf("onConnectionError", "onFinish"), fail(ConnectionException()))
    }
}
