package ru.telvolin.analytics.sdk

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * sessionIndex alone is the key; one row per index.
 */
@Entity
internal data class SessionWithRemovedEventEntity(
    val sessionId: String = "",
    @PrimaryKey
    val sessionIndex: Int = 0,
    val countRemoved: Int = 0,
)
