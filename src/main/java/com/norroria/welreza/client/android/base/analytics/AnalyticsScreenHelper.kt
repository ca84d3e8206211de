/*
 * Binds one screen's location to an AnalyticsManager so that callers pass only a target. Each
 * method forwards to reportTimedEvent with a fixed action label, and reportSelfOpened uses the
 * target "self".
 */
package com.norroria.welreza.client.android.base.analytics

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

class AnalyticsScreenHelper(
    private val location: String,
    private val analyticsManager: AnalyticsManager
) {

    fun reportAvailable(target: String) {
        analyticsManager.reportTimedEvent(location, target, "доступна")
    }

    fun reportSelfOpened() {
        analyticsManager.reportTimedEvent(location, "self", "открытие_экрана")
    }

    fun reportTap(target: String) {
        analyticsManager.reportTimedEvent(location, target, "тап")
    }
}
