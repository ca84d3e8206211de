package ru.welreza.feature.notification

/**
 * Аннотация позволяет привязать тип уведомлений к конкретной группе.
 * Групировка уведомлений подразумевает, что в системной шторке
 * уведомления будут сгруппированы в одну строку с возможностью сворачивать/разворачивать
 * отображение самих нотификаций
 */
@Retention(AnnotationRetention.SOURCE)
annotation class NotificationGroup
