/*
 * Returns true only when the event name is exactly "log" or "install".
 */
package ru.telvolin.analytics.sdk

internal fun InternalEvent.isLogOrInstall(): Boolean = when (mmEvent.event) {
    "log", "install" -> true
    else -> false
}
