/*
 * Serves tracked items and their details as streams that join a Room cache with network refreshes,
 * each through a NetworkBoundResource built per call. The current-user methods take the user from
 * UsersRepository and pass its timestamp as the userId to the per-user methods. List loads read
 * previews, optionally narrowed by a filter key made from the ids, and a saved response rewrites
 * previews, deletions and filter rows inside one transaction. Detail loads read and upsert one
 * barcode's item with its details. In both resources shouldFetch returns forceFetch alone, so the
 * cached data never decides whether to fetch.
 */
package ru.welreza.android.data.repository

import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date
import javax.inject.Singleton
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor
import ru.welreza.android.data.provider.api.TrackedItemApi
import ru.welreza.android.domain.repository.TrackedItemRepository
import ru.welreza.android.domain.repository.UsersRepository
import ru.welreza.android.utils.extensions.anyMatches
import ru.welreza.core.rx.NetworkBoundResource
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.NetworkData
import ru.welreza.entities.copyWithListCopy
import ru.welreza.entities.ti.TrackedItem
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.entities.ti.TrackedItemEntity
import ru.welreza.entities.ti.TrackedItemPreviewEntity
import ru.welreza.entities.ti.TrackedItemWithEzpEntity
import ru.welreza.entities.ti.toTrackedItemPreviewStorageList
import ru.welreza.storage.entity.ti.FiltersTrackedItemsStorage
import ru.welreza.storage.mapper.ti.storage.TrackedItemMapper
import ru.welreza.storage.room.Database

@Singleton
class TrackedItemRepositoryImpl(
    private val api: TrackedItemApi,
    private val database: Database,
    private val appSchedulers: AppSchedulers,
    private val trackedItemMapper: TrackedItemMapper,
    private val trackedItemOfflineRequestExecutor: TrackedItemOfflineRequestExecutor,
    private val usersRepository: UsersRepository
) : TrackedItemRepository {

    /**
     * The timestamp of the user emitted by getUsers is used as the userId for getAll.
     */
    override fun getAllForCurrentUser(
        ids: List<String>?,
        forceFetch: Boolean
    ): Flowable<NetworkData<List<TrackedItem>>> =
        usersRepository
            .getUsers()
            .flatMapPublisher { getAll(it.timestamp, ids, forceFetch) }

    override fun getAll(
        userId: Long,
        ids: List<String>?,
        forceFetch: Boolean
    ): Flowable<NetworkData<List<TrackedItem>>> {
        // Sorting makes the key independent of id order: ids ["b","a"] and ["a","b"] both give
        // "a,b". Null ids give a null key and an empty list gives an empty key, and both read all
        // previews of the user.
        val filter: String? = ids?.sorted()?.joinToString(separator = ",")
        return object : NetworkBoundResource<List<TrackedItem>, TrackedItemWithEzpEntity>(appSchedulers) {
            override fun loadFromDb(): Flowable<List<TrackedItem>> {
                return if (filter?.isNotEmpty() == true) {
                    database.trackedItemDao.getPreviewsByFilter(userId, filter)
                } else {
                    database.trackedItemDao.getPreviews(userId)
                }
            }

            override fun shouldFetch(data: List<TrackedItem>?): Boolean = forceFetch

            override fun createCall(): Single<TrackedItemWithEzpEntity> {
                // The offline executor's collectResults runs each time the list request is
                // created, before the API call is made.
                trackedItemOfflineRequestExecutor.collectResults()
                return api.getTrackedItemsWithEzp(
                    currentTime = Date(),
                    filters = ids
                )
            }

            override fun saveCallResult(networkItem: TrackedItemWithEzpEntity) {
                // A response with null trackingItems leaves the cache untouched, while null
                // offices are treated as an empty list.
                val trackingItems = networkItem.trackingItems ?: return
                val offices = networkItem.offices.orEmpty()
                // Deletion, upsert and filter rewrite commit together, so readers of the cache
                // never see a half-applied response.
                database.runInTransaction {
                    // A barcode counts as present in the response when some preview's name equals
                    // it.
                    fun matchesBarcode(barcode: String, it: TrackedItemPreviewEntity) =
                        it.getName() == barcode

                    fun replacePreviews() {
                        // A barcode of this user absent from this response is deleted only when
                        // it was requested, or when no ids were given.
                        val barcodesToDelete = database.trackedItemDao.getBarcodesByUser(userId)
                            .filter { barcode -> ids.isNullOrEmpty() || barcode in ids }
                            .filterNot { barcode ->
                                trackingItems.anyMatches { matchesBarcode(barcode, it) }
                            }
                        // Stored items are read before the deletion, so the list passed to the
                        // conversion still holds rows that are deleted next.
                        val trackingSettings = database.trackedItemDao.getItems(userId)
                        database.trackedItemDao.deleteItemsAndDetails(barcodesToDelete)
                        database.trackedItemDao.upsertItems(
                            trackingItems.toTrackedItemPreviewStorageList(
                                userId,
                                trackingSettings,
                                offices
                            )
                        )

                        // For ids ["x","y"] the key "x,y" gets rows ("x,y","x") and ("x,y","y"),
                        // one per returned preview, replacing the rows stored earlier under that
                        // key.
                        if (!filter.isNullOrBlank()) {
                            val previews = trackingItems.map { preview ->
                                FiltersTrackedItemsStorage(
                                    filters = filter,
                                    barcode = preview.getName()
                                )
                            }
                            // deleteByUser is called with the filter key here, not with the user
                            // id.
                            database.filtersTrackedItemsDao.deleteByUser(filter)
                            database.filtersTrackedItemsDao.insertAll(previews)
                        }
                    }
                    replacePreviews()
                }
            }
        }.observe()
    }

    /**
     * The whole chain, including the user lookup, is subscribed on the single scheduler.
     */
    override fun getByBarcodeForCurrentUser(
        barcode: String,
        refresh: Boolean,
        forceFetch: Boolean
    ): Flowable<NetworkData<List<TrackedItemDetail>>> =
        usersRepository
            .getUsers()
            .flatMapPublisher { getByBarcode(it.timestamp, barcode, refresh, forceFetch) }
            .subscribeOn(appSchedulers.singleScheduler())

    override fun getByBarcode(
        userId: Long,
        barcode: String,
        refresh: Boolean,
        forceFetch: Boolean
    ): Flowable<NetworkData<List<TrackedItemDetail>>> {
        return object : NetworkBoundResource<List<TrackedItemDetail>, TrackedItemEntity>(appSchedulers) {
            override fun loadFromDb(): Flowable<List<TrackedItemDetail>> {
                return database.trackedItemDao.getDetails(barcode, userId)
            }

            override fun shouldFetch(data: List<TrackedItemDetail>?): Boolean = forceFetch

            override fun createCall(): Single<TrackedItemEntity> {
                return api.getTrackedItem(barcode, Date(), refresh)
            }

            override fun saveCallResult(networkItem: TrackedItemEntity) {
                // The preview's userId is set through a copy, while the details' userId is
                // assigned in place and skipped when details are null.
                val trackedItemStorage = trackedItemMapper.map(networkItem).let { it.copy(preview = it.preview.copy(userId = userId)) }
                trackedItemStorage.details?.userId = userId
                database.trackedItemDao.upsertItemsWithDetails(listOf(trackedItemStorage))

                // Unlike the list path, collectResults here runs only after a response has been
                // saved.
                trackedItemOfflineRequestExecutor.collectResults()
            }
        }.observe()
            .map { it.copyWithListCopy() }
    }
}
