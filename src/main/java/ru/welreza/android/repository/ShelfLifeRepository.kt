/*
 * Declares three Single-returning lookups keyed by a code: a number for a production date, an
 * order for a date and optional measure, and a list of working days.
 */
package ru.welreza.android.repository

import io.reactivex.Single
import org.joda.time.LocalDate
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.ti.TariffOrder

interface ShelfLifeRepository {
    fun getShelfLifeForDate(code: String, productionDate: LocalDate): Single<Double>

    fun getShelfLife(code: String, productionDate: LocalDate, measure: String?): Single<TariffOrder>

    fun getShelfLifeByCode(code: String): Single<List<DeliverySchedule.WorkingDay>>
}
