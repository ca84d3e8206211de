package ru.welreza.feature.notification.channel

/**
 * Контейнер для данных о NotificationChannel
 */
data class NotificationChannelInfo(
    /**
     * Идентификатор канала уведомлений
     */
    val mChannelId: String,
    /**
     * Идентификатор строки с именем канала [android.app.NotificationChannel.getName]
     */
    val mChannelName: Int,
    /**
     * Идентификатор строки с описанием канала [android.app.NotificationChannel.getDescription]
     */
    val mChannelDescription: Int,
    /**
     * Приоритетность уведомлений
     */
    val mImportance: Int,
    /**
     * Надо включать световой индикатор для уведомлений [android.app.NotificationChannel.shouldShowLights]
     */
    val mIsEnableLights: Boolean = true,
    /**
     * Надо ли вибрировать в обрамлении уведомлений [android.app.NotificationChannel.shouldVibrate]
     */
    val mIsEnableVibration: Boolean = true,
    /**
     * Надо ли отображать точку на иконке приложения [android.app.NotificationChannel.canShowBadge]
     */
    val mIsShowBadge: Boolean = true
)
