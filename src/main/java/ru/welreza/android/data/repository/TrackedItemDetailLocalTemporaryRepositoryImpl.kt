/*
 * Saves, reads and clears a temporary local tracked-item detail keyed by the recognized barcode.
 * Saving and reading also pass the current account key and name, which are read from the account
 * helper on every call. Clearing uses the barcode alone.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper
import ru.welreza.android.domain.repository.TrackedItemDetailLocalTemporaryRepository
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.LocalTemporaryTrackedItemDetail
import ru.welreza.storage.TrackedItemDetailLocalTemporaryStorage

class TrackedItemDetailLocalTemporaryRepositoryImpl(
  private val trackedItemDetailLocalTempStorage: TrackedItemDetailLocalTemporaryStorage,
  private val accountHelper: TrackedItemAccountHelper
) : TrackedItemDetailLocalTemporaryRepository {

  /**
   * The account key and name are read when this method runs, not on subscription. Either delivery
   * status may be null and is passed to storage as is.
   */
  override fun saveByBarcode(barcode: String, plannedDelivery: DeliveryStatus?, currentDelivery: CurrentPartnerDeliveryStatus?): Completable =
    trackedItemDetailLocalTempStorage.saveDetail(
      recognizedBarcode = barcode,
      accountKey = accountHelper.getAccountKey(),
      accountName = accountHelper.getAccountName(),
      plannedDelivery = plannedDelivery,
      currentDelivery = currentDelivery
    )

  /**
   * Uses the same barcode, account key and account name trio as saveByBarcode, also read at call
   * time.
   */
  override fun getByBarcode(barcode: String): Single<LocalTemporaryTrackedItemDetail> =
      trackedItemDetailLocalTempStorage.getDetail(
        recognizedBarcode = barcode,
        accountKey = accountHelper.getAccountKey(),
        accountName = accountHelper.getAccountName()
      )

  /**
   * Unlike save and get, no account values are passed here, so clearing is keyed by the barcode
   * only.
   */
  override fun deleteByBarcode(barcode: String): Completable =
    trackedItemDetailLocalTempStorage.clearDetail(recognizedBarcode = barcode)
}
