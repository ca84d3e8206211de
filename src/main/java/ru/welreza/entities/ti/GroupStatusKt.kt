/*
 * Gives a GroupStatus from the last entry not marked future; null list or no match gives null.
 */
@file:JvmName("GroupStatusKt")

package ru.welreza.entities.ti

fun List<GroupHistory>?.findLastNonFutureStatus() =
    this?.findLast { !it.isFeature }?.run {
        GroupStatus(title, code, direction)
    }
