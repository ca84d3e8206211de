/*
 * Describes reported mistakes in a post office's data: per-item corrections in a map, an optional
 * comment and optional photos. Equality and hashing cover all seven properties.
 */
package ru.welreza.android.domain.model.po

import java.io.File

data class PostOfficeMistake(
    val id: Int,
    val postalCode: String,
    val address: String,
    val isPochtomat: Boolean,
    var comment: String?,
    val mistakes: Map<DataMistake, String?>,
    var photos: Collection<File>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostOfficeMistake) return false

        if (id != other.id) return false
        if (postalCode != other.postalCode) return false
        if (address != other.address) return false
        if (isPochtomat != other.isPochtomat) return false
        if (comment != other.comment) return false
        // Map equality compares entries, not insertion order; null correction values must match
        // too.
        if (mistakes != other.mistakes) return false
        // A null photo collection never equals an empty one, and whether two non-null collections
        // are equal depends on their Collection types.
        if (photos != other.photos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + isPochtomat.hashCode()
        // Null comment and photos each add 0 to the hash.
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + mistakes.hashCode()
        result = 31 * result + (photos?.hashCode() ?: 0)
        return result
    }
}
