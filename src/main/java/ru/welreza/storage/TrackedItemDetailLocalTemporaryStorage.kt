/*
 * Declares temporary local storage for a tracked item's delivery details, without
 * BaseDataStorage's logging helpers. saveDetail stores the planned and current partner delivery
 * statuses, either of which may be null. getDetail answers for the same keys with a
 * LocalTemporaryTrackedItemDetail through a Single.
 */
package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.LocalTemporaryTrackedItemDetail

interface TrackedItemDetailLocalTemporaryStorage {
    /**
     * Entries are keyed by the account's user and the barcode. clearDetail takes only the barcode.
     */
    fun saveDetail(
        recognizedBarcode: String,
        accountKey: String?,
        accountName: String?,
        plannedDelivery: DeliveryStatus?,
        currentDelivery: CurrentPartnerDeliveryStatus?,
    ): Completable

    fun getDetail(
        recognizedBarcode: String,
        accountKey: String?,
        accountName: String?,
    ): Single<LocalTemporaryTrackedItemDetail>

    fun clearDetail(recognizedBarcode: String): Completable
}
