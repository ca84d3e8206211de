/*
 * Declares reactive storage for recent autofill entries: save them one at a time, stream all of
 * them, and clear them.
 */
package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Observable
import ru.welreza.entities.ud.RecentAutoFillEntity

interface RecentAutoFillDataStorage : BaseDataStorage {
    fun saveRecent(recent: RecentAutoFillEntity): Completable
    fun getAll(): Observable<List<RecentAutoFillEntity>>
    fun clearRecent() : Completable
}
