package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Single

interface FiltersRepository {

    /**
     * Filters are read by their ids; the selection is read as the count of saved filters.
     */
    fun getFilters(): Single<List<String>>
    fun saveFilters(filters: List<String>): Completable
    fun getSelectedFilters(): Single<Int>
}
