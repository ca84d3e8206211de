/*
 * Room data class holding a suggestion's location, feature, schedule, counters, periodicity and
 * priority; equality covers all seven fields.
 */
package ru.welreza.storage.entity.suggests

import androidx.room.Entity

@Entity
public data class SuggestStorage(
    val location: String,
    val featureId: String,
    val leftAppearancesCounter: Int,
    val scheduleId: String?,
    val periodicity: Int,
    val attemptCounter: Int,
    val priority: Int
)
