/*
 * Forwards shelf-life requests for a barcode to the API and returns its Single results unchanged
 * except for observeOn, which moves only the downstream operators and subscribers onto the I/O
 * scheduler. The thread the request itself runs on is whatever the API's Single uses.
 */
package ru.welreza.android.data.repository

import io.reactivex.Single
import org.joda.time.LocalDate
import ru.welreza.android.data.provider.api.ShelfLifeApi
import ru.welreza.android.repository.ShelfLifeRepository
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.ti.TariffOrder

internal class ShelfLifeRepositoryImpl(
    private val api: ShelfLifeApi,
    private val appSchedulers: AppSchedulers
) : ShelfLifeRepository {

    /**
     * Returns the TariffOrder from extendShelfLife. A null extraInfo is passed through as it is.
     */
    override fun getShelfLife(
        barcode: String, to: LocalDate, extraInfo: String?
    ): Single<TariffOrder> =
        api.extendShelfLife(barcode, to, extraInfo).observeOn(appSchedulers.ioScheduler())

    override fun getShelfLifeForDate(barcode: String, to: LocalDate): Single<Double> =
        api.getShelfLifeCost(barcode, to).observeOn(appSchedulers.ioScheduler())

    /**
     * Same pattern for the list of available working days for the barcode.
     */
    override fun getShelfLifeByCode(barcode: String): Single<List<DeliverySchedule.WorkingDay>> {
        return api.getAvailableDays(barcode).observeOn(appSchedulers.ioScheduler())
    }

}
