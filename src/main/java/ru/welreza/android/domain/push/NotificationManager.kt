/*
 * Declares one synchronous check of whether push notifications are enabled.
 */
package ru.welreza.android.domain.push

interface NotificationManager {

    fun isPushEnabled(): Boolean
}
