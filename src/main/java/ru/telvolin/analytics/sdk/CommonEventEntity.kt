package ru.telvolin.analytics.sdk

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * eventId is the primary key, so each event id maps to one row.
 */
@Entity
internal data class CommonEventEntity(
    @JvmField val event: InternalEvent,
    @PrimaryKey
    @ColumnInfo
    @JvmField val eventId: Long,
    @ColumnInfo
    @JvmField val attemptNumber: Long,
    @ColumnInfo
    @JvmField val isSending: Boolean,
)
