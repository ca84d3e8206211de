/*
 * Keeps per-user, per-barcode temporary delivery statuses in a Room table and exposes them as lazy
 * RxJava streams. Saving and reading both first resolve the current user through UserDataStorage.
 * They then key rows by barcode plus that user's timestamp, so one barcode can hold separate data
 * for different credentials. A save inserts a row when none exists for that key and updates it
 * otherwise. A read maps the first matching row back to enum statuses, or returns an empty detail
 * when nothing matches. Database work runs only on subscription, on the subscribing thread unless
 * the caller sets a scheduler.
 */
package ru.welreza.storage.room.storage

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import ru.welreza.android.logger.Logger
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.LocalTemporaryTrackedItemDetail
import ru.welreza.entities.user.UserStorage
import ru.welreza.storage.TrackedItemDetailLocalTemporaryStorage
import ru.welreza.storage.UserDataStorage
import ru.welreza.storage.dao.TrackedItemDetailsLocalTemporaryDao
import ru.welreza.storage.entity.ti.TrackedItemDetailLocalTemporaryStorage as TrackedItemDetailLocalTemporaryEntity
import ru.welreza.storage.room.Database

@Singleton
internal class TrackedItemDetailLocalTemporaryStorageRoomImpl(
    private val database: Database,
    private val userStorage: UserDataStorage,
) : TrackedItemDetailLocalTemporaryStorage {
    /**
     * Runs the clear step lazily on subscription and logs success or failure; doOnError only
     * observes the error, so it still reaches the subscriber.
     */
    override fun clearDetail(barcode: String): Completable {
        return Completable.fromAction { deleteLocalTemporaryData(barcode) }
            .doOnComplete { logDeleted(barcode) }
            .doOnError { error -> logDeleteError(barcode, error) }
    }

    /**
     * Statuses are persisted by enum name, so a null status argument is stored as a null column
     * when a new row is inserted.
     */
    override fun saveDetail(
        barcode: String,
        login: String?,
        password: String?,
        deliveryStatus: DeliveryStatus?,
        partnerDeliveryStatus: CurrentPartnerDeliveryStatus?,
    ): Completable {
        // ignoreElement drops the DAO that the upsert returns, so the caller sees only completion
        // or an error.
        return userStorage.loadUser(login, password)
            .map { userData ->
                upsertLocalTemporaryData(barcode, deliveryStatus, partnerDeliveryStatus, userData)
            }
            .ignoreElement()
            .doOnComplete { logUpdated(barcode) }
            .doOnError { error -> logUpdateError(barcode, error) }
    }

    override fun getDetail(
        barcode: String,
        login: String?,
        password: String?,
    ): Single<LocalTemporaryTrackedItemDetail> {
        // Unlike the save and clear paths, failures here are not logged and simply propagate to
        // the subscriber.
        return userStorage.loadUser(login, password)
            .map { userData -> queryTemporaryData(barcode, userData) }
            .map { rows -> toTrackedItemDetail(barcode, rows) }
    }

    /**
     * Returns the DAO itself only so the call fits inside map; the caller discards it.
     */
    private fun upsertLocalTemporaryData(
        barcode: String,
        deliveryStatus: DeliveryStatus?,
        partnerDeliveryStatus: CurrentPartnerDeliveryStatus?,
        userData: UserStorage,
    ): TrackedItemDetailsLocalTemporaryDao {
        return database.trackedItemDetailsLocalTemporaryDao
            .apply {
                // Zero rows for this barcode and user means insert; one or more rows takes the
                // update path instead.
                val needInsertNewRecord = getByUser(
                    barcode = barcode,
                    userId = userData.timestamp,
                ).isEmpty()
                if (needInsertNewRecord) {
                    // A new row always starts with roverDeliveryArrivedTimestamp set to null, and
                    // nothing in this class sets it later.
                    val newDetail = TrackedItemDetailLocalTemporaryEntity(
                        barcode = barcode,
                        userId = userData.timestamp,
                        deliveryStatus = deliveryStatus?.name,
                        partnerDeliveryStatus = partnerDeliveryStatus?.name,
                        roverDeliveryArrivedTimestamp = null,
                    )
                    insert(newDetail)
                } else {
                    updateDetail(
                        barcode = barcode,
                        userId = userData.timestamp,
                        deliveryStatus = deliveryStatus?.name,
                        partnerDeliveryStatus = partnerDeliveryStatus?.name,
                    )
                }
            }
    }

    private fun queryTemporaryData(
        barcode: String,
        userData: UserStorage,
    ): List<TrackedItemDetailLocalTemporaryEntity> {
        return database.trackedItemDetailsLocalTemporaryDao.getByUser(barcode, userData.timestamp)
    }

    private fun deleteLocalTemporaryData(barcode: String) {
        database.trackedItemDetailsLocalTemporaryDao.insertAll(listOf(barcode))
    }

    private fun toTrackedItemDetail(
        barcode: String,
        detailsLocalTemporary: List<TrackedItemDetailLocalTemporaryEntity>,
    ): LocalTemporaryTrackedItemDetail {
        // Duplicates are tolerated: with two rows for the key, a debug line is logged and only the
        // first row is used.
        if (detailsLocalTemporary.size > 1) {
            logDuplicateRow(barcode)
        }
        return if (detailsLocalTemporary.isNotEmpty()) {
            val storage: TrackedItemDetailLocalTemporaryEntity = detailsLocalTemporary.first()
            // Stored names are turned back into enums with valueOf, which throws
            // IllegalArgumentException for a name matching no constant and so turns the Single
            // into an error.
            LocalTemporaryTrackedItemDetail(
                deliveryStatus = storage.deliveryStatus?.let { DeliveryStatus.valueOf(it) },
                partnerDeliveryStatus = storage.partnerDeliveryStatus?.let {
                    CurrentPartnerDeliveryStatus.valueOf(
                        it,
                    )
                },
                roverDeliveryArrivedTimestamp = storage.roverDeliveryArrivedTimestamp,
            )
        } else {
            // No matching row yields a detail built from its defaults rather than an error.
            LocalTemporaryTrackedItemDetail()
        }
    }

    private fun logDeleted(barcode: String) {
        Logger.debug { "The local temporary data for $barcode was update" }
    }

    private fun logDeleteError(barcode: String, error: Throwable) {
        Logger.error { "Failed to update local temporary data for $barcode by error: $error" }
    }

    private fun logUpdated(barcode: String) {
        Logger.debug { "The local temporary data for $barcode was update" }
    }

    private fun logUpdateError(barcode: String, error: Throwable) {
        Logger.error { "Failed to update local temporary data for $barcode by error: $error" }
    }

    private fun logDuplicateRow(barcode: String) {
        Logger.debug {
            "Table tracked_item_detail_local_temporary contain more than one local temporary data for $barcode"
        }
    }
}
