package ru.welreza.feature.geofences.model

import ru.welreza.entities.po.PostOffice

/**
 * Класс, представляющий отслеживаемый РПО в геозоне
 *
 * @property barcode Баркод РПО
 * @property itemName Наименование отправления
 * @property lastShowingTimestamp До какого времени (мс) не показывать повторно
 * @property postOffice Ближайшее отделение почты
 * @property showAgainType Через какое время повторять показ
 */
class TrackedGeofence(
    val barcode: String,
    val itemName: String?
) {
    var lastShowingTimestamp: Long? = null
    var postOffice: PostOffice? = null
    var showAgainType: ShowAgainType? = null

    constructor(
        barcode: String,
        itemName: String?,
        lastShowingTimestamp: Long?,
        postOffice: PostOffice?,
        showAgainType: ShowAgainType?
    ) : this(barcode, itemName) {
        this.lastShowingTimestamp = lastShowingTimestamp
        this.postOffice = postOffice
        this.showAgainType = showAgainType
    }

    /**
     * Identity is the barcode alone: instances differing only in timestamp, post office or
     * show-again type compare equal, and a set keeps just one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means a subclass instance never equals a
        // TrackedGeofence.
        if (other == null || this.javaClass != other.javaClass) return false
        other as TrackedGeofence
        return barcode == other.barcode
    }

    /**
     * Hashes the same field equals compares; the mutable properties stay out, so changing them
     * leaves a hashed instance findable.
     */
    override fun hashCode(): Int {
        return barcode.hashCode()
    }

    override fun toString(): String {
        return "TrackedGeofence(barcode=$barcode, itemName=$itemName, lastShowingTimestamp=$lastShowingTimestamp, postOffice=$postOffice, showAgainType=$showAgainType)"
    }


}
