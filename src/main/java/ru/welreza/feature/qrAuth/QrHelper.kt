/*
 * Logs the given time to Crashlytics as an ISO string, or null when none is given.
 */
package ru.welreza.feature.qrAuth

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.utils.DateTimeUtils

fun CrashlyticsManager.logCurrentTime(time: Long?) {
    log("current time: ${time?.let { DateTimeUtils.toIsoString(it) }}")
}
