/*
 * Base for processors that turn a push data map into a Result holding notification info, a
 * NotificationEvents value and a silent flag. Subclasses implement process and can start from the
 * defaults of createNotificationInfo. They can also declare properties backed by the two delegates
 * to read push fields by key.
 */
package com.norroria.welreza.client.android.base.gcm.processing

import android.content.Context
import android.media.RingtoneManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import ru.welreza.feature.notification.NotificationInfo
import kotlin.reflect.KProperty

/**
 * Базовый обработчик входящих пушей
 */
abstract class PushMessageProcessor(protected val context: Context) {

    /**
     * Builds a new NotificationInfo on each call, with the common title text, a drawable resource
     * in progress and the default notification sound; callers may overwrite any of them.
     */
    protected fun createNotificationInfo(): NotificationInfo {
        return NotificationInfo().apply {
            contentText = context.getString(R.string.notification_common_title)
            progress = R.drawable.ic24_postal_box_default
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
    }

    /**
     * Обработать входящий пуш
     * @param data данные пуша
     */
    abstract fun process(data: Map<String, String>): Result

    /**
     * Результат обработки
     * @param notificationInfo инфо для построения пуша
     * @param notificationEvent события пуша
     * @param silent тихий пуш?
     */
    inner class Result(
        val notificationInfo: NotificationInfo?,
        val notificationEvent: NotificationEvents,
        val silent: Boolean = false,
    )

    /**
     * Reads the given key, or the property name when none is given. For example, val urgent by
     * PushKeyBooleanDelegate(data) reads data["urgent"]. Only "true", in any letter case, yields
     * true, and a missing key yields false.
     */
    inner class PushKeyBooleanDelegate(
        private val pushData: Map<String, String>,
        private val key: String? = null,
    ) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            val key = this.key ?: property.name
            return pushData[key].toBoolean()
        }
    }

    inner class PushKeyStringDelegate<T : String?>(
        private val pushData: Map<String, String>,
        private val key: String? = null,
    ) {
        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // Uses the same key rule as the boolean delegate; a missing key yields null.
            val prefKey = key ?: property.name
            return pushData[prefKey] as T
        }
    }
}
