/*
 * Contract for sending a named event with action and label to selected analytics services.
 */
package ru.welreza.android.protocols.analytics

interface AnalyticsProtocol {
    fun sendEvent(services: Set<AnalyticsService>, name: String?, action: String?, label: String?)
}
