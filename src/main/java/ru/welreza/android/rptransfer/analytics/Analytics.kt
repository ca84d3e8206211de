/*
 * Forwards transfer analytics events to the shared analytics protocol, always aimed at the same
 * two services.
 */
package ru.welreza.android.rptransfer.analytics

import ru.welreza.android.protocols.analytics.AnalyticsService
import ru.welreza.android.rptransfer.TransfersContract

object Analytics {
    fun track(event: AnalyticsEvent) {
        // Only the first parameter entry is sent. An event with no params sends empty strings as
        // both key and value.
        val key = event.params.keys.firstOrNull().orEmpty()
        val value = event.params.values.firstOrNull().orEmpty()
        TransfersContract.analyticsProtocol.sendEvent(
            setOf(
                AnalyticsService.YANDEX_METRICA,
                AnalyticsService.APPS_FLYER
            ),
            event.name,
            key,
            value
        )
    }
}
