/*
 * A Room entity row for a recent courier contact, with an integer primary key, an address, a name,
 * a phone and an optional comment, compared by the contact fields.
 */
package ru.welreza.storage.entity.courier

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RecentCourierStorage {

    @PrimaryKey
    var id: Int = 0
    /**
     * These lateinit fields throw if they are read before being assigned, and that includes reads
     * from equals, hashCode and toString.
     */
    lateinit var address: String
    lateinit var name: String
    lateinit var phone: String
    var comment: String? = null

    /**
     * Equality ignores id, so two rows with different keys but the same address, name, phone and
     * comment compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentCourierStorage) return false

        if (address != other.address) return false
        if (name != other.name) return false
        if (phone != other.phone) return false
        if (comment != other.comment) return false

        return true
    }

    /**
     * This hashes only the fields that equals compares and leaves out id, so equal objects get
     * equal hashes. A null comment adds 0.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecentCourierStorage(address=$address, name=$name, phone=$phone, comment=$comment)"
    }


}
