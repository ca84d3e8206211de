/*
 * Adapts a Room-backed `Database` to `PostalCodeDataStorage`. Each method wraps its DAO call in
 * `Observable.fromCallable`, so no database work runs until subscription. Reads pass DAO results
 * through `outsideMapper`. Single saves go through `insideMapper` first. Every chain logs on
 * success and on error, and the write methods drop emitted values with `ignoreElements`, leaving
 * only completion or error.
 */
package ru.welreza.storage.room.storage

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date
import javax.inject.Singleton
import ru.welreza.entities.pc.PostalCodeEntity
import ru.welreza.storage.PostalCodeDataStorage
import ru.welreza.storage.mapper.pc.entity.PostalCodeEntityMapper
import ru.welreza.storage.mapper.pc.storage.PostalCodeMapper
import ru.welreza.storage.room.Database

@Singleton
class PostalCodeDataStorageRoomImpl(
    private val database: Database,
    private val insideMapper: PostalCodeMapper,
    private val outsideMapper: PostalCodeEntityMapper
) : PostalCodeDataStorage {

    override fun getPostalCodes(postalCode: String, date: Date): Observable<PostalCodeEntity> {
        // The `!!` turns a null lookup into a `NullPointerException`, which reaches subscribers as
        // `onError` after `doOnError` logs it, not as an empty stream.
        return Observable.fromCallable { database.postalCodeDao.getByCode(postalCode, date)!! }
            .map(outsideMapper::map)
            .doOnNext { logInfo("Get postal code: $it") }
            .doOnError { logError("Failed to postal codes $postalCode $date", it) }
    }

    override fun getAll(): Observable<List<PostalCodeEntity>> {
        return Observable.fromCallable { database.postalCodeDao.getAll() }
            .map(outsideMapper::mapAll)
            .doOnNext { logInfo("Get all postal code: $it") }
            .doOnError { logError("Failed to get all postal codes", it) }
    }

    override fun savePostalCode(entity: PostalCodeEntity): Completable {
        // Starting from the entity, not mapping it eagerly, defers the mapping too, so a mapper
        // failure arrives as `onError` instead of being thrown when the method is called.
        return Observable.fromCallable { entity }
            .map(insideMapper::map)
            .map { database.postalCodeDao.insert(it) }
            .doOnNext { logInfo("Insert postal code $entity") }
            .doOnError { logError("Failed to insert postal code $entity", it) }
            .ignoreElements()
    }

    override fun savePostalCodes(items: Collection<Pair<String, Date>>): Completable {
        return Observable.fromCallable { items }
            .map { collection ->
                // Split the pairs into parallel lists of codes and timestamps
                val codes = mutableListOf<String>()
                val times = mutableListOf<Long>()
                // Both lists follow the collection's iteration order, so index i in each belongs
                // to the same pair; an empty collection yields two empty lists.
                for (pair in collection) {
                    codes += pair.first
                    // `Date.time` is epoch milliseconds, so a date of 1970-01-01T00:00:01Z becomes
                    // 1000L.
                    times += pair.second.time
                }
                val first: List<String> = codes
                val second: List<Long> = times
                Pair(first, second)
            }
            .map {
                // Whatever `replaceAll` returns is emitted only to trigger `doOnNext`, then
                // discarded by `ignoreElements`.
                database.postalCodeDao.replaceAll(it.first, it.second)
            }
            .doOnNext { logInfo("Delete postal code successfully") }
            .doOnError { logError("Failed to delete postal code", it) }
            .ignoreElements()
    }

    override fun deletePostalCodes(postalCode: String, name: String, date: Date): Completable {
        // The DAO's return value serves only to produce the single `onNext` that is logged.
        return Observable.fromCallable { database.postalCodeDao.updateExpiry(postalCode, name, date) }
            .doOnNext { logInfo("Updated postal code name $postalCode $date $name") }
            .doOnError { logError("Failed to update code name $postalCode $date $name", it) }
            .ignoreElements()
    }
}
