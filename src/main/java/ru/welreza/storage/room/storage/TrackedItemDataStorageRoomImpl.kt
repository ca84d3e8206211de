/*
 * Keeps tracked items in Room, scoped to a user whose timestamp serves as the userId on stored
 * rows. Each user-scoped call first resolves the user through userDataStorage.loadUser with the
 * token pair, so a failed lookup fails the call before the DAO is used. Writes map entities to
 * storage rows with itemMapper, and reads map them back with entityMapper. clearTrackedItems needs
 * no user and deletes every item and preview.
 */
package ru.welreza.storage.room.storage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Singleton
import ru.welreza.android.logger.Logger
import ru.welreza.entities.ti.TrackedItemEntity
import ru.welreza.entities.ti.TrackedItemStorage
import ru.welreza.storage.TrackedItemDataStorage
import ru.welreza.storage.UserDataStorage
import ru.welreza.storage.mapper.ti.entities.TrackedItemEntityMapper
import ru.welreza.storage.mapper.ti.storage.TrackedItemMapper
import ru.welreza.storage.room.Database

@Singleton
class TrackedItemDataStorageRoomImpl(
    private val database: Database,
    private val userDataStorage: UserDataStorage,
    private val itemMapper: TrackedItemMapper,
    private val entityMapper: TrackedItemEntityMapper,
) : TrackedItemDataStorage {

    /**
     * Marks the given barcodes as deleted rather than inserting them. The loaded user is not used
     * for the query, but loadUser must succeed first; if it errors, nothing is marked.
     */
    override fun saveTrackedItems(barcodes: List<String>, token: String?, refreshToken: String?): Completable {
        return userDataStorage.loadUser(token, refreshToken)
            .map {
                database.trackedItemDao.markDeleted(barcodes)
            }.ignoreElement()
            .doOnComplete {
                Logger.info { "Mark as deleted $barcodes" }
            }
            .doOnError {
                Logger.error({ "Failed to mark as deleted $barcodes" }, it)
            }
    }

    override fun saveTrackedItem(item: TrackedItemEntity, token: String?, refreshToken: String?): Completable {
        return Observable.fromCallable {
            // blockingGet blocks the subscribing thread until the user is loaded, and any lookup
            // error is thrown out of the callable.
            val userEntity = userDataStorage.loadUser(token, refreshToken).blockingGet()

            itemMapper.map(item).let {
                // details is updated in place, while preview is replaced through copy. The copied
                // row carries the same details object, so both parts end up with the user's
                // timestamp.
                it.details?.userId = userEntity.timestamp
                it.copy(preview = it.preview.copy(userId = userEntity.timestamp))
            }
        }.doOnNext { entity ->
            database.trackedItemDao.upsertItemsWithDetails(listOf(entity))
        }.ignoreElements()
    }

    override fun clearTrackedItems(): Completable {
        return Completable.fromAction {
            // One transaction, so a failure in any step rolls back both deletions.
            database.runInTransaction {
                // deleteAll first: it removes the details with the items, and tracked_item_detail's
                // foreign key refuses previews deleted under their details.
                database.trackedItemDao.deleteAll()
                database.trackedItemDao.deleteAllPreviews()
            }
        }.doOnComplete {
            Logger.info { "Synced deleted" }
        }.doOnError {
            Logger.error({ "Failed to delete synced" }, it)
        }
    }

    override fun getTrackedItems(token: String?, refreshToken: String?): Flowable<List<TrackedItemEntity>> {
        // The user is resolved once, and then the DAO's stream for that timestamp is followed,
        // with each emitted list mapped to entities.
        return userDataStorage.loadUser(token, refreshToken)
            .flatMapPublisher { database.trackedItemDao.getAllItems(it.timestamp) }
            .map { entityMapper.mapAll(it) }
    }

    override fun getTrackedItems(barcode: String, token: String?, refreshToken: String?): Observable<TrackedItemEntity> {
        // Emits at most one entity for the barcode under the current user's timestamp.
        return userDataStorage.loadUser(token, refreshToken)
            .toObservable()
            .flatMap {
                val entity: TrackedItemStorage? = database.trackedItemDao.getItem(barcode, it.timestamp)

                // A missing row completes the stream empty instead of signalling an error, so
                // callers must handle getting no item.
                if (entity == null) {
                    Observable.empty()
                } else {
                    Observable.just(entityMapper.map(entity))
                }
            }.doOnError {
                Logger.error({ "xFailed to get by barcode = $barcode" }, it)
            }
    }
}
