package ru.telvolin.analytics.sdk

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * eventId is the primary key, so each event id maps to one row.
 */
@Entity
internal data class CommonEventEntity(
    val event: InternalEvent,
    @PrimaryKey
    @ColumnInfo
    val eventId: Long,
    @ColumnInfo
    val attemptNumber: Long,
    @ColumnInfo
    val isSending: Boolean,
)
