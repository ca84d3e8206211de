/*
 * Drives DeliveryOrderingPresenter's API error handling against a view built as a dynamic proxy
 * that logs the name of each method called on it. Each case attaches a fresh presenter, clears the
 * log and feeds one MobileApiException. The first logged call must be setLoading, and the last one
 * is taken as the message shown.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering

import android.app.Application
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.mobileapp.network.api.MobileApiException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryOrderingPresenterTest {

    private val calls = mutableListOf<String>()

    private val fakeView = Proxy.newProxyInstance(
        DeliveryOrderingView::class.java.classLoader,
        arrayOf(DeliveryOrderingView::class.java)
    ) { _, method, _ ->
        calls += method.name
        if (method.name == "getPhoneText") "+7 (900) 123-45-67" else null
    } as DeliveryOrderingView

    /**
     * All six constructor dependencies are null; the subclass only makes handleApiError callable
     * from the test.
     */
    private class Presenter : DeliveryOrderingPresenter<DeliveryOrderingView>(null, null, null, null, null, null) {
        override fun submitOrder(view: DeliveryOrderingView) {}
        fun fail(throwable: Throwable) = handleApiError(throwable)
    }

    private fun shownFor(throwable: Throwable): String {
        val presenter = Presenter().apply { attachView(fakeView) }
        // Clearing after attachView keeps calls made while attaching out of the log.
        calls.clear()
        presenter.fail(throwable)
        assertEquals("setLoading", calls.first())
        return calls.last()
    }

    @Test
    fun rejectedOrdersShowTheReasonInTheServersPriority() {
        // With code 1002 the message lists reasons: ADDRESS_BAD wins over PHONE_BAD,
        // WRONG_MAIL_TYPE wins over ADDRESS_BAD, and an unknown reason falls back to
        // showDeliveryError. Code 1004 leads to showInternalError.
        assertEquals("showAddressBadError", shownFor(MobileApiException(1002, "ADDRESS_BAD,PHONE_BAD")))
        assertEquals("showWrongMailType", shownFor(MobileApiException(1002, "ADDRESS_BAD,WRONG_MAIL_TYPE")))
        assertEquals("showRetry", shownFor(MobileApiException(1002, "PHONE_NOT_CONFIRMED")))
        assertEquals("showInternalError", shownFor(MobileApiException(1004, "")))
        assertEquals("showDeliveryError", shownFor(MobileApiException(1002, "SOMETHING_ELSE")))
    }
}
