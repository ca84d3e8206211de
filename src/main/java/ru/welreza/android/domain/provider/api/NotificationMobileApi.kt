package ru.welreza.android.domain.provider.api

import io.reactivex.Completable
import io.reactivex.Observable

interface NotificationMobileApi {

    /**
     * Unlike the other methods, this may return null instead of an Observable.
     */
    fun getNotifications(): Observable<*>?

    fun getNotificationDetails(id: String): Observable<*>

    fun deleteNotification(id: String): Completable

    fun subscribePush(
        pushToken: String,
        uuid: String,
        pushType: String,
        userName: String
    ): Completable
}
