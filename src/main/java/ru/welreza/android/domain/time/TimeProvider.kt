/*
 * Exposes the current time in milliseconds, its trust flag, and an optional remote time.
 */
package ru.welreza.android.domain.time

interface TimeProvider {
    val timeMillis: Long

    val isTimeTrusted: Boolean

    val remoteTime: Long?
}
