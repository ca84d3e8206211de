/*
 * Checks that analytics calls reach AnalyticsManager with the expected method and arguments. A
 * reflection proxy stands in for the manager and logs each call as its method name followed by its
 * arguments. The assertions then compare that log with the calls AnalyticsProtocolImpl and
 * AnalyticsScreenHelper should make.
 */
package com.norroria.welreza.client.android.base.protocols

import com.norroria.welreza.client.android.base.analytics.AnalyticsScreenHelper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.protocols.analytics.AnalyticsService

class AnalyticsProtocolImplTest {

    /**
     * Each entry is one call: the method name first, then the arguments in order.
     */
    private val calls = mutableListOf<List<Any?>>()

    /** Records each call as its method name followed by its arguments. */
    private val analyticsManager = Proxy.newProxyInstance(
        AnalyticsManager::class.java.classLoader, arrayOf(AnalyticsManager::class.java)
    ) { _, method, args -> calls.add(listOf(method.name) + (args?.toList() ?: emptyList())); null } as AnalyticsManager

    @Test
    fun protocolEventsReachTheManagerWithThePrefixedLocation() {
        val services = setOf(AnalyticsService.YANDEX_METRICA)

        // The protocol is built with the location prefix "payments_" and sends the event for
        // location "form", with null in the third argument.
        AnalyticsProtocolImpl(analyticsManager, "payments_").sendEvent(services, "form", null, "tap")

        // The manager must receive "payments_" + "form" = "payments_form" as the location, and the
        // null argument must arrive as an empty string.
        assertEquals(listOf(listOf("reportEvent", services, "payments_form", "", "tap")), calls)
    }

    @Test
    fun screenHelperReportsTimedEventsOfItsLocation() {
        // The helper is bound to the "tracking" location, and every event it reports carries that
        // location.
        val helper = AnalyticsScreenHelper("tracking", analyticsManager)

        helper.reportSelfOpened()
        helper.reportTap("button")

        // reportSelfOpened sends "self" with "открытие_экрана", and reportTap("button") sends
        // "button" with "тап"; both go to reportTimedEvent.
        assertEquals(
            listOf(
                listOf("reportTimedEvent", "tracking", "self", "открытие_экрана"),
                listOf("reportTimedEvent", "tracking", "button", "тап")
            ),
            calls
        )
    }
}
