package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Does not extend BaseDataStorage, so it has no logging helpers. Saved filters are keyed by login
 * and message type.
 */
interface FiltersDataStorage {
    fun loadSavedFilters(login: String, messageType: String): Single<MutableList<FilterGroupEntity>>

    fun loadFilters(
        configUrl: String,
        messageType: String
    ): Single<MutableList<FilterGroupEntity>>

    fun saveFilters(
        login: String,
        messageType: String,
        filters: List<FilterGroupEntity>
    ): Completable
}
