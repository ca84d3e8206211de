/*
 * Reads the current user's tracked items once.
 */
@file:JvmName("TrackedItemRepositoryKt")

package ru.welreza.android.domain.repository

/**
 * Skips emissions without data and completes after the first list.
 */
fun TrackedItemRepository.getTrackedItemsObservable() =
    getAllForCurrentUser(idList = null, prefetch = false)
        .filter { it.data != null }
        .map { it.data!! }
        .take(1)
        .toObservable()
