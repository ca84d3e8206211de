package ru.welreza.entities.user

import androidx.room.Entity

@Entity
data class UserStorage(
    val deviceToken: String,
    val pochtaIdToken: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var timestamp: Long = 0L
}
