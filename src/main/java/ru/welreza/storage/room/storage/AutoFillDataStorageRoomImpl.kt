/*
 * Stores auto-fill entries through Room and encrypts them on the way in. saveAll maps each entity
 * to its storage form, encrypts it, then inserts it. getAll reads the rows, decrypts them and maps
 * them back. Each method logs its success or failure.
 */
package ru.welreza.storage.room.storage

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Singleton
import ru.welreza.entities.ud.AutoFillEntity
import ru.welreza.storage.AutoFillDataStorage
import ru.welreza.storage.encryption.encryptors.AutoFillStorageEncryptor
import ru.welreza.storage.mapper.ud.entity.AutoFillEntityMapper
import ru.welreza.storage.mapper.ud.storage.AutoFillMapper
import ru.welreza.storage.room.Database

@Singleton
class AutoFillDataStorageRoomImpl(
    private val database: Database,
    private val insideMapper: AutoFillMapper,
    private val outsideMapper: AutoFillEntityMapper,
    private val encryptor: AutoFillStorageEncryptor
) : AutoFillDataStorage {

    override fun clear(): Completable {
        return Completable.fromAction {
            database.autoFillDao.deleteAll()
        }.doOnComplete {
            logInfo("Clear all auto fill")
        }.doOnError {
            logError("Failed to clear all auto fill", it)
        }
    }

    override fun saveAll(items: List<AutoFillEntity>): Completable {
        // fromCallable defers the work until subscription. No scheduler is applied here, so it
        // runs on the subscriber's thread.
        return Observable.fromCallable {
            items
        }.map {
            insideMapper.mapAll(it)
        }.map {
            // Encryption happens after mapping and before insert, so only encrypted rows reach the
            // DAO.
            encryptor.encryptAll(it)
        }.map {
            database.autoFillDao.insertAll(it)
        }.doOnNext {
            logInfo("Insert auto fill $items")
        }.doOnError {
            logError("Failed to insert auto fill $items", it)
        }.ignoreElements()
    }

    override fun getAll(): Observable<List<AutoFillEntity>> {
        return Observable.fromCallable {
            database.autoFillDao.getAll()
        }.map {
            // Decryption must come before outsideMapper, which works on plain storage rows.
            encryptor.decryptAll(it)
        }.map {
            outsideMapper.mapAll(it)
        }.doOnNext {
            logInfo("Get all auto full: $it")
        }.doOnError {
            logError("Failed to get all auto fill", it)
        }
    }

}
