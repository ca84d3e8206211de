package ru.welreza.android.repository

import io.reactivex.Single
import org.joda.time.LocalDate

/**
 * Every lookup is keyed by code, and each Single emits one entity or an error.
 */
interface ShelfLifeRepository {
    fun getShelfLifeForDate(code: String, productionDate: LocalDate): Single<ShelfLifeEntity>

    fun getShelfLife(code: String, productionDate: LocalDate, measure: String): Single<ShelfLifeEntity>

    fun getShelfLifeByCode(code: String): Single<ShelfLifeEntity>
}
