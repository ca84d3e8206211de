package ru.welreza.android.domain.preferences.analytics

import io.appmetrica.analytics.ecommerce.ECommerceEvent

/**
 * Methods ending in Res take Int ids where the plain variants take string names and values.
 */
interface AnalyticsManager {
    fun reportEventWithValues(values: Set<String>, eventName: String, paramName: String, paramValue: String)

    fun reportEventRes(eventRes: Int)

    fun reportNamedEventRes(eventRes: Int, paramRes: Int, valueRes: Int)

    fun reportScreenOpenedRes(screenRes: Int)

    fun reportEventResWithValue(eventRes: Int, value: String)

    fun reportFeatureUsed(feature: Feature)

    fun reportNamedEventResWithValues(eventRes: Int, paramName: String, paramValue: String)

    fun reportScreenOpenedResWithValue(screenRes: Int, value: String)

    fun reportNamedEvent(eventName: String, paramName: String, paramValue: String)

    fun reportEvent(eventName: String)

    fun reportFeatureEnabled(feature: Feature)

    fun reportECommerceEvent(event: ECommerceEvent)

    fun reportMetricRes(eventRes: Int, paramRes: Int, valueRes: Int)

    fun reportScreenOpened(screenName: String)

    fun setUserProperty(property: UserProperty, value: String)

    fun reportEventWithParams(eventName: String, params: Map<String, Any>)

    fun reportMetric(eventName: String, paramName: String, paramValue: String)

    enum class Feature(val key: String) {
        POCHTA_BANK("PB"),
        CONNECTED_QR("QR");

        companion object {
            /**
             * Matches the short key, not the constant name: "QR" gives CONNECTED_QR, while
             * "CONNECTED_QR" or any unknown key gives null.
             */
            fun fromName(key: String): Feature? {
                return values().firstOrNull { it.key == key }
            }
        }
    }

    enum class UserProperty(val key: String) {
        IS_POCHTA_BANK_WAS_PRE_ACTIVATED("isRalveNoPreactivated"),
        ACTIVATED_FEATURES("activatedAppFeatures")
    }
}
