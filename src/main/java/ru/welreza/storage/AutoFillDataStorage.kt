/*
 * Declares reactive storage that saves, streams and clears the whole list of autofill entries at
 * once.
 */
package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Observable
import ru.welreza.entities.ud.AutoFillEntity

interface AutoFillDataStorage : BaseDataStorage {
    fun saveAll(autoFills: List<AutoFillEntity>): Completable
    fun getAll(): Observable<List<AutoFillEntity>>
    fun clear(): Completable
}
