/*
 * Answers whether the user allows this app's notifications, using NotificationManagerCompat over
 * the application context.
 */
package com.norroria.welreza.client.android.base.gcm

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Singleton
import ru.welreza.android.domain.push.NotificationManager

/**
 * Реализация [NotificationManager].
 * Предоставляет признак включения уведомлений.
 */
@Singleton
class NotificationManagerImpl(
    private val applicationContext: Context
) : NotificationManager {

    /**
     * Created on first use and reused by later calls.
     */
    private val notificationManagerCompat by lazy { NotificationManagerCompat.from(applicationContext) }

    /**
     * Возвращает признак включения push-уведомления.
     */
    override fun isPushEnabled(): Boolean {
        // Reflects the app-wide notification setting, not any single channel.
        return notificationManagerCompat.areNotificationsEnabled()
    }
}
