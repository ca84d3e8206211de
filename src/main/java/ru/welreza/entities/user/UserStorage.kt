package ru.welreza.entities.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserStorage(
    val deviceToken: String,
    val pochtaIdToken: String
) {
    /**
     * Left at 0, so Room assigns the "id" key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var timestamp: Long = 0L
}
