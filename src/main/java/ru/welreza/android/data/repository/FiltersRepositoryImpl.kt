/*
 * Scopes filter storage to the current account. Each call reads the account key and name from the
 * helper at the moment it is made and passes them to the data storage. If the account changes
 * between calls, a different stored set is read or written.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper
import ru.welreza.android.domain.repository.FiltersRepository
import ru.welreza.storage.FiltersDataStorage

class FiltersRepositoryImpl(
    private val filtersDataStorage: FiltersDataStorage,
    private val accountHelper: TrackedItemAccountHelper
) : FiltersRepository {

    override fun getFilters(): Single<List<String>> {
        return filtersDataStorage.loadFilters(
            accountHelper.getAccountKey(),
            accountHelper.getAccountName()
        )
    }

    override fun saveFilters(filters: List<String>): Completable {
        return filtersDataStorage.saveFilters(
            accountHelper.getAccountKey(),
            accountHelper.getAccountName(),
            filters
        )
    }

    override fun getSelectedFilters(): Single<Int> {
        // Yields an Int from loadSavedFilters, not the list that getFilters returns.
        return filtersDataStorage.loadSavedFilters(
            accountHelper.getAccountKey(),
            accountHelper.getAccountName()
        )
    }
}
