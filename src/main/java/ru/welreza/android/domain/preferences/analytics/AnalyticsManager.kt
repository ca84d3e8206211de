/*
 * Declares the app's analytics reporting: events by string names or by string resource ids, screen
 * views, feature use, e-commerce events and user properties. The three logEvent overloads have
 * default bodies that forward to reportMetric, reportTimedEvent and reportError, so an
 * implementation supplies only the abstract methods.
 */
package ru.welreza.android.domain.preferences.analytics

import io.appmetrica.analytics.ecommerce.ECommerceEvent
import ru.welreza.android.protocols.analytics.AnalyticsService

/**
 * Methods taking Int take string resource ids where the others take string names and values.
 */
interface AnalyticsManager {
    /**
     * This is the only method that takes the set of services the event goes to.
     */
    fun reportEvent(services: Set<AnalyticsService>, location: String, target: String, action: String)

    fun reportCount(eventId: Int)

    fun reportCounter(location: Int, target: Int, action: Int)

    fun reportScreenView(title: Int)

    fun reportValue(screenTitle: Int, className: String)

    fun reportFeatureUsed(feature: Feature)

    fun reportTriple(location: Int, target: String, id: String)

    fun reportPair(trackerEventId: Int, pairValue: String?)

    fun reportNamedEvent(location: String, target: String, id: String)

    fun reportError(id: String)

    fun reportFeatureEnabled(feature: Feature)

    fun reportECommerceEvent(event: ECommerceEvent)

    fun reportMetric(screen: Int, target: Int, event: Int)

    fun reportScreenOpened(screenName: String)

    fun setUserProperty(property: UserProperty, value: String)

    fun reportEventWithParams(location: String, params: Map<String, Any?>?)

    fun reportTimedEvent(eventName: String, eventProperties: String, action: String)

    fun logEvent(analyticsLocation: Int, idTarget: Int, idClickType: Int) =
        reportMetric(analyticsLocation, idTarget, idClickType)

    fun logEvent(location: String, target: String, action: String) =
        reportTimedEvent(location, target, action)

    /**
     * Unlike the other two overloads, this one forwards to reportError.
     */
    fun logEvent(eventId: String) = reportError(eventId)

    enum class Feature(val key: String) {
        POCHTA_BANK("PB"),
        CONNECTED_QR("QR");

        companion object {
            /**
             * Matches keys exactly, so "QR" gives CONNECTED_QR, while "qr" or an unknown key gives
             * null.
             */
            fun fromKey(key: String): Feature? {
                return values().firstOrNull { it.key == key }
            }
        }
    }

    /**
     * Each constant carries the string key to use with setUserProperty.
     */
    enum class UserProperty(val key: String) {
        IS_POCHTA_BANK_WAS_PRE_ACTIVATED("isRalveNoPreactivated"),
        ACTIVATED_FEATURES("activatedAppFeatures")
    }
}
