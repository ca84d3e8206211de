/*
 * Room entity that stores a cookie-matching identifier under a Long primary key that defaults to
 * 0.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@RestrictTo
@Entity
internal data class DbSettingsEntity(
    @PrimaryKey
    @JvmField val id: Long = 0L,
    @ColumnInfo
    @JvmField val cookieMatchingId: String? = null
)
