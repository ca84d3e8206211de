package ru.welreza.feature.notification.channel

/**
 * Аннотация позволяет привязать тип уведомлений к конкретному каналу из [NotificationChannelHelper]
 */
@Retention(AnnotationRetention.SOURCE)
annotation class NotificationChannelId
