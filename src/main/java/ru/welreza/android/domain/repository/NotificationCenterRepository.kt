/*
 * Declares notification center access: a count stream, paged history wrapped in NetworkData, and
 * two synchronous actions that mark everything read or clear it.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Flowable
import java.util.Date
import ru.welreza.entities.NetworkData
import ru.welreza.entities.notificationcenter.NotificationHistoryStorage
import ru.welreza.entities.notificationcenter.NotificationType

interface NotificationCenterRepository {
    fun markAllRead()
    /**
     * The count's items are nullable, so subscribers must handle a missing count.
     */
    fun getNotificationCount(): Flowable<Int?>
    /**
     * from and type may be null, while reset is always required.
     */
    fun getNotificationPage(
        limit: Int,
        from: Date?,
        type: NotificationType?,
        reset: Boolean
    ): Flowable<NetworkData<NotificationHistoryStorage>>
    fun clearNotifications()
}
