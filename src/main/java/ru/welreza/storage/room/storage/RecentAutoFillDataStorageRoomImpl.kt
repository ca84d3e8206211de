/*
 * Keeps recent auto-fill entries in the Room database, encrypting them on the way in and
 * decrypting them on the way out. Writes go from entities through insideMapper and then the
 * encryptor to the DAO, and reads run the same steps in reverse through outsideMapper. Each method
 * returns a lazy Rx source, so the DAO is touched only when it is subscribed. Failures are logged
 * and then passed on to the subscriber.
 */
package ru.welreza.storage.room.storage

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Singleton
import ru.welreza.entities.ud.RecentAutoFillEntity
import ru.welreza.storage.RecentAutoFillDataStorage
import ru.welreza.storage.encryption.encryptors.RecentAutoFillStorageEncryptor
import ru.welreza.storage.mapper.ud.entity.RecentAutoFillEntityMapper
import ru.welreza.storage.mapper.ud.storage.RecentAutoFillMapper
import ru.welreza.storage.room.Database

@Singleton
class  RecentAutoFillDataStorageRoomImpl(
    private val database: Database,
    private val insideMapper: RecentAutoFillMapper,
    private val outsideMapper: RecentAutoFillEntityMapper,
    private val encryptor: RecentAutoFillStorageEncryptor,
) : RecentAutoFillDataStorage {

    /**
     * Emits the list once, so the mapping, encryption and DAO insert all run at subscription;
     * ignoreElements keeps only completion or error.
     */
    fun insertAll(items: List<RecentAutoFillEntity>): Completable {
        return Observable.fromCallable { items }
            .map(insideMapper::mapAll)
            .map(encryptor::encryptAll)
            .map {
                database.recentAutoFillDao.insertAll(it)
            }
            .doOnNext {
                logInfo("Insert recent auto fill $items")
            }
            .doOnError {
                logError("Failed to insert recent auto fill $items", it)
            }
            .ignoreElements()
    }

    override fun clearRecent(): Completable {
        // The DAO's return value is discarded; completion means deleteAll returned without
        // throwing.
        return Completable.fromCallable { database.recentAutoFillDao.deleteAll() }
            .doOnComplete { logInfo("Clear all recent auto fill") }
            .doOnError { logError("Failed to clear all recent auto fill", it) }
    }

    override fun getAll(): Observable<List<RecentAutoFillEntity>> {
        // Rows must be decrypted before outsideMapper sees them, mirroring insertAll, which
        // encrypts after mapping.
        return Observable.fromCallable { database.recentAutoFillDao.getAll() }
            .map(encryptor::decryptAll)
            .map(outsideMapper::mapAll)
            .doOnNext {
                logInfo("Get all recent auto full: $it")
            }
            .doOnError {
                logError("Failed to get all recent auto fill", it)
            }
    }

    override fun saveRecent(item: RecentAutoFillEntity): Completable {
        // A single item goes through insertAll as a one-element list, so it gets the same mapping,
        // encryption and logging.
        return insertAll(listOf(item))
    }
}
