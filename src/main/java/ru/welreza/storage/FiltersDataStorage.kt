package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Does not extend BaseDataStorage, so it has no logging helpers. Filters are stored by id for the
 * user that the device and session tokens load.
 */
interface FiltersDataStorage {
    fun loadSavedFilters(deviceToken: String?, pochtaIdToken: String?): Single<Int>

    fun loadFilters(deviceToken: String?, pochtaIdToken: String?): Single<List<String>>

    fun saveFilters(deviceToken: String?, pochtaIdToken: String?, filters: List<String>): Completable
}
