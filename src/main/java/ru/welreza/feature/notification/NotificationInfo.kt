package ru.welreza.feature.notification

import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat

class NotificationInfo {

    /**
     * Возможность удалить уведомление по нажатию на нотификацию.
     */
    var cancelable: Boolean = true
    /**
     * Видимость уведомления на заблокированном экране.
     */
    var visibility: Int = 0

    var sticky = false

    var contentText = ""
    var bigText = ""

    /**
     * Позиция будет вызвана при нажатии на уведомление
     */

    var contentIntent: PendingIntent? = null

    /**
     * Позиция будет вызвана при удалении уведомлении (без нажатия на него)
     */

    var deleteIntent: PendingIntent? = null
        private set

    var progress: Int = 0

    var sound: Uri? = null
    var vibrate = false
    var contentTitle: String? = null

    /**
     * Assignable per notification; defaultChannelId cannot be changed from outside this class.
     */
    var channelId = "com.norroria.welreza.client.android.CHAT"

    var defaultChannelId = "com.norroria.welreza.client.android.NOTIFICATION_CHANNEL_MAIN_ID"
        private set

    /**
     * Приоритетность уведомления
     */
    var priority = 1
        private set

    var extras: Bundle? = null

    /**
     * Built once at construction while bigText is empty, so later bigText assignments do not
     * change this style.
     */
    var style: NotificationCompat.Style = NotificationCompat.BigTextStyle().bigText(bigText)

    /**
     * Набор action-кнопок на уведомлении
     *
     * @return список настроенных action-кнопок
     */
    val actions = ArrayList<Action>()

    /**
     * Keeps call order, and duplicates are kept.
     */
    fun addAction(action: Action) {
        actions.add(action)
    }

    class Action(val title: CharSequence, val pendingIntent: PendingIntent)

    /**
     * Значение цвета светового индикатора (WARNING, поддержка зависит от устройства)
     */
    var lightColor = 0
        private set

    var badgeIconType = 0
        private set

    var showWhen = false
        private set
}
