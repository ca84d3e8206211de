package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Single

interface FiltersRepository {

    /**
     * Filters and selected filters are read separately, and every call may return null.
     */
    val filters: Single<*>?
    fun saveFilters(filters: List<*>): Completable?
    fun getSelectedFilters(): Single<*>?
}
