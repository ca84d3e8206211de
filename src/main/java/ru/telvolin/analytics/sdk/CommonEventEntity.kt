/*
 * Room row for the common_events table that holds an event with its id as primary key, a send
 * attempt count and an in-flight flag.
 */
package ru.telvolin.analytics.sdk

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "common_events")
internal data class CommonEventEntity(
    @JvmField val event: InternalEvent,
    @PrimaryKey
    @ColumnInfo(name = "id")
    @JvmField val eventId: Long,
    @ColumnInfo(name = "attempt_number")
    @JvmField val attemptNumber: Long,
    @ColumnInfo(name = "is_sending")
    @JvmField val isSending: Boolean,
)
