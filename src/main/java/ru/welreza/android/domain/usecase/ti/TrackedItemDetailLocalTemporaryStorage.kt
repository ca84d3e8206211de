/*
 * Gives barcode-keyed save, read and delete access to temporarily stored tracked item details,
 * moving each repository subscription onto ioScheduler. Each method returns a cold Completable or
 * Single, so nothing reaches the repository until a caller subscribes.
 */
package ru.welreza.android.domain.usecase.ti

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.welreza.android.domain.repository.TrackedItemDetailLocalTemporaryRepository
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.LocalTemporaryTrackedItemDetail

/**
 * Временное хранение деталей отправления
 *
 */
class TrackedItemDetailLocalTemporaryStorage(
    private val trackedItemDetailLocalTempRepository: TrackedItemDetailLocalTemporaryRepository,
    private val ioScheduler: Scheduler
) {
    fun updateStatus(
        barcode: String,
        newState: DeliveryStatus?,
        currentPartnerStatus: CurrentPartnerDeliveryStatus?
    ): Completable {
        // Both statuses may be null and are passed to saveByBarcode unchanged.
        return trackedItemDetailLocalTempRepository.saveByBarcode(barcode, newState, currentPartnerStatus)
            .subscribeOn(ioScheduler)
    }

    /**
     * The detail's fields are nullable, so callers must handle null.
     */
    fun getByBarcode(barcode: String): Single<LocalTemporaryTrackedItemDetail> {
        // Only subscribeOn is applied and there is no observeOn, so the result is delivered on
        // whatever thread the repository emits on. Callers must switch threads themselves before
        // touching the UI.
        return trackedItemDetailLocalTempRepository.getByBarcode(barcode)
            .subscribeOn(ioScheduler)
    }

    fun deleteByBarcode(barcode: String): Completable {
        return trackedItemDetailLocalTempRepository.deleteByBarcode(barcode)
            .subscribeOn(ioScheduler)
    }
}
