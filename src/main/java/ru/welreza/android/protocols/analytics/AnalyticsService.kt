/*
 * Analytics backends an event can be sent to: Yandex Metrica and AppsFlyer.
 */
package ru.welreza.android.protocols.analytics

enum class AnalyticsService {
    YANDEX_METRICA, APPS_FLYER
}
