/*
 * Room entity for one post office mistake report: postal code, address, pochtomat flag, optional
 * comment, selected mistakes and optional photos. Equality, hashing and toString cover only these
 * six constructor fields, never id, so rows whose content matches compare equal whatever their
 * ids.
 */
package ru.welreza.storage.entity.po.mistake

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.welreza.storage.entity.po.PostOfficeFeedbackPhotosListStorage

@Entity
@TypeConverters
public class PostOfficeMistakeStorage(
    public val postalCode: String,
    public val address: String,
    public val isPochtomat: Boolean,
    public val comment: String?,
    public val mistakes: PostOfficeSelectedMistakeStorage,
    public val photos: PostOfficeFeedbackPhotosListStorage?
) {
    @PrimaryKey
    public var id: Int = 0

    override fun toString(): String =
        "PostOfficeMistakeStorage(postalCode=$postalCode, address=$address, isPochtomat=$isPochtomat, comment=$comment, mistakes=$mistakes, photos=$photos)"

    override fun hashCode(): Int {
        var result = postalCode.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + isPochtomat.hashCode()
        // A null comment or photos contributes 0, matching equals, where two nulls count as equal.
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + mistakes.hashCode()
        result = 31 * result + (photos?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostOfficeMistakeStorage) return false

        if (postalCode != other.postalCode) return false
        if (address != other.address) return false
        if (isPochtomat != other.isPochtomat) return false
        if (comment != other.comment) return false
        // Uses the equals of PostOfficeSelectedMistakeStorage, which shows no override of its own.
        if (mistakes != other.mistakes) return false
        if (photos != other.photos) return false

        return true
    }

    public companion object {
        public const val TABLE_NAME: String = "post_office_mistake"
    }
}
