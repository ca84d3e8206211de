package ru.welreza.android.domain.repository

import io.reactivex.Flowable
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.TrackedItem
import ru.welreza.entities.ti.TrackedItemDetail

/**
 * Every call returns a Flowable of NetworkData, so it may emit more than once. prefetch defaults
 * to true except in getAll, where callers must pass it.
 */
interface TrackedItemRepository {

    /**
     * Returns all tracked items for authorized user
     */
    fun getAllForCurrentUser(
        idList: List<String>?,
        prefetch: Boolean = true,
    ): Flowable<NetworkData<List<TrackedItem>>>

    /**
     * Returns trackedItem, authorized user
     * @param barcode Barcode of the mailing object
     * @param fullResponse Set to TRue to receive full list of events.
     * @param prefetch Set to true if you do not want to see errors
     */
    fun getByBarcodeForCurrentUser(
        barcode: String,
        fullResponse: Boolean,
        prefetch: Boolean = true
    ): Flowable<NetworkData<List<TrackedItemDetail>>>

    /**
     * Returns trackedItem, authorized user
     * @param deviceId User's  device id
     * @param barcode  Barcode of the mailing object
     * @param fullResponse Set to TRue to receive full list of events.
     * @param prefetch Set to true if you do not want to see errors
     */
    fun getByBarcode(
        deviceId: Long,
        barcode: String,
        fullResponse: Boolean,
        prefetch: Boolean = true
    ): Flowable<NetworkData<List<TrackedItemDetail>>>

    /**
     * Returns charged list of tracked items, authorized user
     * @param prefetch Set to true if you do not want to see errors
     */
    fun getAll(
        deviceId: Long,
        idList: List<String>?,
        prefetch: Boolean
    ): Flowable<NetworkData<List<TrackedItem>>>
}
