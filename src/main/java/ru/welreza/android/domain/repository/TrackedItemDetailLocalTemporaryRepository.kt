/*
 * Declares barcode-keyed storage of a tracked item's delivery status and current partner status,
 * read, saved and deleted through reactive calls.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.LocalTemporaryTrackedItemDetail

interface TrackedItemDetailLocalTemporaryRepository {

    fun deleteByBarcode(barcode: String) : Completable

    fun getByBarcode(barcode: String): Single<LocalTemporaryTrackedItemDetail>

    /**
     * Either status may be passed as null.
     */
    fun saveByBarcode(
        barcode: String,
        deliveryStatus: DeliveryStatus?,
        currentPartnerStatus: CurrentPartnerDeliveryStatus?
    ): Completable
}
