/*
 * Retrofit interface for the notification center, with a count call and a history call filtered by
 * optional size, from date and type.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.welreza.entities.notificationcenter.NotificationHistory
import ru.welreza.entities.notificationcenter.NotificationType
import ru.welreza.entities.tools.Unwrap
import java.util.Date

interface NotificationCenterApi {
    @GET("notifications/count")
    @Unwrap("count")
    fun getNotificationsCount(): Single<Int>

    /**
     * Retrofit leaves out any Query parameter passed as null, so each of these filters can be
     * skipped.
     */
    @GET("notifications")
    fun getNotifications(
        @Query("size")
        size: Int?,
        @Query("from")
        from: Date?,
        @Query("type")
        type: NotificationType?
    ): Single<NotificationHistory>
}
