/*
 * Declares notification calls: the list and detail reads emit PushStatus values, while deletion
 * and push subscription only signal completion or error as Completables.
 */
package ru.welreza.android.domain.provider.api

import io.reactivex.Completable
import io.reactivex.Observable
import ru.welreza.android.domain.model.ns.PushStatus

interface NotificationMobileApi {

    fun getNotifications(): Observable<PushStatus>

    fun getNotificationDetails(id: String): Observable<PushStatus>

    fun deleteNotification(id: String): Completable

    fun subscribePush(
        uid: String,
        type: String,
        mode: String,
        pushStatus: String?
    ): Completable
}
