/*
 * Room entity storing an event with eventId as primary key, plus its attempt number and sending
 * flag.
 */
package ru.telvolin.analytics.sdk

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class ErrorEventEntity(
    @JvmField val event: InternalEvent,
    @PrimaryKey @ColumnInfo @JvmField val eventId: Long,
    @ColumnInfo @JvmField val attemptNumber: Long,
    @ColumnInfo @JvmField val isSending: Boolean
)
