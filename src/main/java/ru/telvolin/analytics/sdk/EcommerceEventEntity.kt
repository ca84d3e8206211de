package ru.telvolin.analytics.sdk

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity class implementation for storing Event data.
 *
 * @property event (see [InternalEvent])
 * @property eventId event identification
 * @property attemptNumber number of send attempts
 * @property isSending whether the event is being sent
 */
@Entity(tableName = "ecommerce_events")
internal data class EcommerceEventEntity(
    @JvmField val event: InternalEvent,
    @ColumnInfo(name = "id") @PrimaryKey @JvmField val eventId: Long,
    @ColumnInfo(name = "attempt_number") @JvmField val attemptNumber: Long,
    @ColumnInfo(name = "is_sending") @JvmField val isSending: Boolean
)
