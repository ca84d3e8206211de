package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Observable
import ru.welreza.entities.ti.TrackedItemEntity

@Deprecated("")
interface TrackedItemDataStorage : BaseDataStorage {
    /**
     * Saving accepts null login and message type, but reading requires both plus a barcode filter.
     */
    fun saveTrackedItems(items: List<TrackedItemEntity>, login: String?, messageType: String?): Completable
    fun getTrackedItems(
        login: String,
        messageType: String,
        barCodeFilter: String
    ): Observable<List<TrackedItemEntity>>
    fun saveTrackedItem(item: TrackedItemEntity, login: String?, messageType: String?): Completable
    fun clearTrackedItems(): Completable
}
