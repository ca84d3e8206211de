package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryStatus

interface TrackedItemDetailLocalTemporaryStorage {
    /**
     * Entries are keyed by login, message type and barcode. clearDetail takes only the barcode.
     */
    fun saveDetail(
        login: String,
        messageType: String,
        barCode: String,
        item: DeliveryStatus,
        partnerItem: CurrentPartnerDeliveryStatus,
    ): Completable

    fun getDetail(
        login: String,
        messageType: String,
        barCode: String,
    ): Single<DeliveryStatusResult>

    fun clearDetail(barCode: String): Completable
}
