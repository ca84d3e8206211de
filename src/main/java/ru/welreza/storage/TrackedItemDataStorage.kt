package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import ru.welreza.entities.ti.TrackedItemEntity

@Deprecated("")
interface TrackedItemDataStorage : BaseDataStorage {
    /**
     * Each call is scoped to the user of the two account tokens; reading answers one item by its
     * barcode.
     */
    fun saveTrackedItems(barcodes: List<String>, token: String?, refreshToken: String?): Completable
    fun getTrackedItems(barcode: String, token: String?, refreshToken: String?): Observable<TrackedItemEntity>
    fun getTrackedItems(token: String?, refreshToken: String?): Flowable<List<TrackedItemEntity>>
    fun saveTrackedItem(item: TrackedItemEntity, token: String?, refreshToken: String?): Completable
    fun clearTrackedItems(): Completable
}
