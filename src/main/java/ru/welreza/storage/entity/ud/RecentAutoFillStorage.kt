/*
 * Room entity holding one recently used set of personal details: name, address, postal code and
 * identity document data, all nullable.
 */
package ru.welreza.storage.entity.ud

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = RecentAutoFillStorage.TABLE_NAME)
data class RecentAutoFillStorage(
        val fullName: String?,
        val address: String?,
        val postalCode: String?,
        val docType: String?,
        val series: String?,
        val number: String?,
        val issueDate: String?,
        val issuer: String?,
        val regAddress: String?
) {
    /**
     * Body-declared key, excluded from equals and copy, and 0 unless assigned.
     */
    @PrimaryKey
    var id: Int = 0

    companion object {
        const val TABLE_NAME = "recent_auto_fill"
    }
}
