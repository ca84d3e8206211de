/*
 * Declares crash reporting: logging a line of text and recording a caught throwable.
 */
package ru.welreza.android.domain.preferences.analytics

interface CrashlyticsManager {
    fun log(data: String)
    fun recordException(throwable: Throwable)
}
