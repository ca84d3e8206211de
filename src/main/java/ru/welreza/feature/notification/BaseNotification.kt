/*
 * Contract for building a notification from NotificationInfo and handing it to a callback.
 */
package ru.welreza.feature.notification

interface BaseNotification {
    fun prepareNotification(info: NotificationInfo, callback: OnNotificationPreparedCallback)
}
