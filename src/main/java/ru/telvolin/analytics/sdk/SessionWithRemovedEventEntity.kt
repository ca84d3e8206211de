/*
 * A Room table of removed-event counts per session. Rows are keyed by sessionIndex, not by
 * sessionId.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class SessionWithRemovedEventEntity(
    @JvmField val sessionId: String = "",
    @PrimaryKey
    @JvmField val sessionIndex: Int = 0,
    @JvmField val countRemoved: Int = 0,
)
