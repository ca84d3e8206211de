/*
 * Provides the notification count and paged notification history through NetworkBoundResource. The
 * count has no table: fetched counts go into an in-memory BehaviorSubject and a preference, and
 * the local stream starts from that preference. History pages are written to the notifications
 * table. Emitted rows are wrapped with lastDate and numAll, instance fields set by the latest
 * saveCallResult. markAllRead clears lastDate so that the next fetched page supplies a new one.
 */
package ru.welreza.android.data.repository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.welreza.android.data.provider.api.NotificationCenterApi
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.repository.NotificationCenterRepository
import ru.welreza.core.rx.NetworkBoundResource
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.NetworkData
import ru.welreza.entities.copyWithListCopy
import ru.welreza.entities.notificationcenter.NotificationHistory
import ru.welreza.entities.notificationcenter.NotificationHistoryStorage
import ru.welreza.entities.notificationcenter.NotificationStorage
import ru.welreza.entities.notificationcenter.NotificationType
import ru.welreza.storage.room.Database
import java.util.Date
import java.util.Locale

class NotificationCenterRepositoryImpl constructor(private val api: NotificationCenterApi,
                                                  private val db: Database,
                                                  private val appSchedulers: AppSchedulers,
                                                  private val userExperiencePreferences: UserExperiencePreferences)
    : NotificationCenterRepository {
    /**
     * Holds the first newFrom seen since creation or since markAllRead. Later pages do not
     * overwrite it.
     */
    private var lastDate: Date? = null
    /**
     * Size of the most recently fetched page, not a running total. It is null until the first
     * fetch.
     */
    private var numAll: Int? = null
    /**
     * Keeps the latest fetched count and replays it to each new subscriber of loadFromDb.
     */
    private val subject: BehaviorSubject<List<Int>> = BehaviorSubject.create()

    override fun markAllRead() {
        lastDate = null
    }

    override fun getNotificationCount(): Flowable<Int?> {
        // Each emitted NetworkData yields at most one Int, the first element of its data. States
        // whose data is null or empty are dropped from the count stream.
        return object : NetworkBoundResource<List<Int>, Int>(appSchedulers) {
            override fun createCall(): Single<Int> = api.getNotificationsCount()

            override fun saveCallResult(item: Int) {
                subject.onNext(listOf(item))
                userExperiencePreferences.selectedTabIndex = item
            }

            override fun shouldFetch(data: List<Int>?): Boolean = true
            /**
             * The preference value is emitted first, then each count pushed to the subject. BUFFER
             * keeps every pushed count when downstream is slow.
             */
            override fun loadFromDb(): Flowable<List<Int>> =
                    subject.toFlowable(BackpressureStrategy.BUFFER)
                            .startWith(listOf(userExperiencePreferences.selectedTabIndex))
        }.observe().map { it.copyWithListCopy() }.concatMapIterable<Int?> { it.data.orEmpty().take(1) }
    }

    override fun clearNotifications() {
        db.notificationsDao.deleteAll()
    }

    override fun getNotificationPage(page: Int,
                                        date: Date?,
                                        category: NotificationType?,
                                        bookmarked: Boolean): Flowable<NetworkData<NotificationHistoryStorage>> {
        return object : NetworkBoundResource<List<NotificationStorage>, NotificationHistory>(appSchedulers) {
            override fun shouldFetch(data: List<NotificationStorage>?): Boolean = true
            /**
             * Queries by the category's enum name lowercased with Locale.ROOT, so a constant named
             * NEWS becomes news on any device locale. Without a category, all rows are read.
             */
            override fun loadFromDb(): Flowable<List<NotificationStorage>> =
                    category?.let { cat ->
                        db.notificationsDao.getByCategory(cat.name.lowercase(Locale.ROOT))
                    } ?: db.notificationsDao.getAllNotifications()

            override fun createCall() = api.getNotifications(page, date, category)

            override fun saveCallResult(networkItem: NotificationHistory) {
                numAll = networkItem.notifications.size
                // The elvis keeps an existing date. For example, page one with newFrom A followed
                // by page two with newFrom B leaves A.
                lastDate = lastDate ?: networkItem.newFrom
                val list = networkItem.notifications.map {
                    NotificationStorage(
                            it.id,
                            it.text,
                            it.type,
                            it.time,
                            it.deeplink,
                            it.url
                    )
                }
                // Delete and insert run in one transaction, so readers never see the emptied
                // table. When bookmarked is true, the page replaces all stored rows; otherwise
                // existing rows are kept and the page is inserted.
                db.runInTransaction {
                    if (bookmarked) db.notificationsDao.deleteAll()
                    db.notificationsDao.insertAll(list)
                }
            }
        }.observe().map { item ->
            val historyItem = item.data?.let {
                // lastDate and numAll are read as each item is mapped. Database emissions
                // therefore carry whatever the last fetch on this instance left, or null before
                // any fetch.
                NotificationHistoryStorage(it, lastDate, numAll)
            }
            NetworkData(item.status, historyItem, item.error)
        }
    }

}
