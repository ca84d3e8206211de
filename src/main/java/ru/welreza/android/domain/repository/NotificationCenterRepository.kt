package ru.welreza.android.domain.repository

import io.reactivex.Flowable
import java.util.Date
import ru.welreza.entities.notificationcenter.NotificationType

interface NotificationCenterRepository {
    fun markAllRead()
    fun getNotificationCount(): Flowable<Int?>
    /**
     * lastDate and type may be null, while forceRefresh is always required.
     */
    fun getNotificationPage(
        pageSize: Int,
        lastDate: Date?,
        type: NotificationType?,
        forceRefresh: Boolean
    ): Flowable<*>?
    fun clearNotifications()
}
