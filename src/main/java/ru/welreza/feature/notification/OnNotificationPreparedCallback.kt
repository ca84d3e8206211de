package ru.welreza.feature.notification

import androidx.core.app.NotificationCompat

/**
 * Receives the prepared builder together with the id to show it under.
 */
interface OnNotificationPreparedCallback {
    /**
     * Будет вызван при завершении подготовки уведомления
     *
     * @param builder билдер нотификации
     * @param id id уведомления
     */
    fun onPrepared(builder: NotificationCompat.Builder, id: Int)
}
