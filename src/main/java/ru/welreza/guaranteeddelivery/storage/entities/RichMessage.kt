/*
 * Describes one queued message row. Room generates uid on insert when it is given 0.
 */
package ru.welreza.guaranteeddelivery.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RichMessage(
    @PrimaryKey(autoGenerate = true)
    val uid: Int,
    val guid: String,
    val dateStringISO8601: String,
    val payload: String,
    val connectionSettings: String
)
