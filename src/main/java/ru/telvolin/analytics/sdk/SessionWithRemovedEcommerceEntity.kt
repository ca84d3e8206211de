/*
 * Room row keyed by sessionIndex alone, so there is one row per index whatever its sessionId is.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class SessionWithRemovedEcommerceEntity(
    @JvmField val sessionId: String = "",
    @PrimaryKey
    @JvmField val sessionIndex: Int = 0,
    @JvmField val countRemoved: Int = 0,
)
