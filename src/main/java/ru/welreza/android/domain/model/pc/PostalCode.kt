/*
 * Holds a postal code with its optional name, address and creation time. Equality and hashing both
 * cover all four properties, so two entries with the same code but different timestamps are not
 * equal.
 */
package ru.welreza.android.domain.model.pc

import java.util.Date

data class PostalCode(
    val name: String?,
    val address: String,
    val code: String,
    val creationTime: Date
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostalCode) return false

        if (name != other.name) return false
        if (address != other.address) return false
        if (code != other.code) return false
        if (creationTime != other.creationTime) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name adds 0 to the hash; equals still tells a null name apart from any non-null
        // one.
        var result = name?.hashCode() ?: 0
        result = 31 * result + address.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + creationTime.hashCode()
        return result
    }
}
