/*
 * Reads, inserts and deletes post office mistake rows through the Room database's mistake DAO.
 * insideMapper converts domain entities to storage rows on the way in, and outsideMapper converts
 * rows back on the way out. Each public method wraps its DAO call in Observable.fromCallable, so
 * the work waits until subscription. The outcome is logged through doOnComplete, doOnSuccess or
 * doOnError.
 */
package ru.welreza.storage.room.storage

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Singleton
import ru.welreza.entities.po.mistake.PostOfficeMistakeEntity
import ru.welreza.storage.PostOfficeMistakeDataStorage
import ru.welreza.storage.entity.po.mistake.PostOfficeMistakeStorage
import ru.welreza.storage.mapper.po.entities.mistake.PostOfficeMistakeEntityMapper
import ru.welreza.storage.mapper.po.storage.mistake.PostOfficeMistakeMapper
import ru.welreza.storage.room.Database

@Singleton
class PostOfficeMistakeDataStorageRoomImpl(
    private val database: Database,
    private val insideMapper: PostOfficeMistakeMapper,
    private val outsideMapper: PostOfficeMistakeEntityMapper
) : PostOfficeMistakeDataStorage {

    /**
     * flatMapIterable flattens the single fetched list and toList gathers it back into a Single.
     * An empty table still yields an empty list rather than an error.
     */
    override fun getAll(): Single<List<PostOfficeMistakeEntity>> {
        return Observable
            .fromCallable { fetchAll() }
            .flatMapIterable { outsideMapper.mapAll(it) }
            .toList()
            .doOnSuccess { logAll(it) }
            .doOnError { logAllError(it) }
    }

    private fun fetchAll(): List<PostOfficeMistakeStorage> {
        return database.postOfficeMistakeDao.getAll()
    }

    private fun logAll(it: List<PostOfficeMistakeEntity>) {
        logInfo("Get all post offices mistake: $it")
    }

    private fun logAllError(it: Throwable) {
        logError("Failed to get all post offices mistake", it)
    }

    /**
     * doOnComplete sits before ignoreElements but still fires, because fromCallable completes
     * right after its one emission. The DAO's return value is discarded.
     */
    override fun deleteMistake(id: Int): Completable {
        return Observable
            .fromCallable { database.postOfficeMistakeDao.deleteById(id) }
            .doOnComplete { logDeleted(id) }
            .doOnError {
                val message = "Failed delete post office mistake with ID:$id"
                logError(message, it)
            }
            .ignoreElements()
    }

    /**
     * Mapping and insert both run inside map, so an exception from the mapper or the DAO becomes
     * onError. doOnError then logs it together with the original entity.
     */
    override fun saveMistake(item: PostOfficeMistakeEntity): Completable {
        return Observable
            .fromCallable { identity(item) }
            .map { mapToStorage(it) }
            .map { saveMistake(it) }
            .doOnComplete { logInserted(item) }
            .doOnError { logInsertError(item, it) }
            .ignoreElements()
    }

    private fun logInserted(it: PostOfficeMistakeEntity) {
        logInfo("Insert new post office mistake $it")
    }

    private fun logInsertError(it: PostOfficeMistakeEntity, throwable: Throwable) {
        val message = "Failed to insert new post office mistake $it"
        logError(message, throwable)
    }

    /**
     * Overloads the public saveMistake. Kotlin picks this version because the argument is a
     * PostOfficeMistakeStorage, so the map step performs the insert instead of calling the public
     * method again.
     */
    private fun saveMistake(it: PostOfficeMistakeStorage) {
        database.postOfficeMistakeDao.insert(it)
    }

    private fun mapToStorage(it: PostOfficeMistakeEntity) =
        insideMapper.map(it)

    private fun identity(it: PostOfficeMistakeEntity) = it

    private fun logDeleted(it: Int) {
        logInfo("Deleted post office mistake with ID: $it")
    }

}
