package ru.welreza.payments.data.analytics

import ru.welreza.android.protocols.analytics.AnalyticsService
import ru.welreza.payments.PaymentContract

/**
 * Sends one payments event (screen, target, action type) through the host's analytics to both
 * services.
 */
fun trackEvent(name: String?, action: String?, label: String?) {
    PaymentContract.analytics.sendEvent(
        setOf(AnalyticsService.YANDEX_METRICA, AnalyticsService.APPS_FLYER),
        name,
        action,
        label
    )
}

fun sendAnalytics(name: String?, action: String?, label: String?) = trackEvent(name, action, label)

fun logAnalyticsEvent(name: String?, action: String?, label: String?) = trackEvent(name, action, label)
