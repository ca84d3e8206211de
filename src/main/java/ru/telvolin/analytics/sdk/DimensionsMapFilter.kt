/*
 * Removes from the receiver map every entry whose key, lowercased, appears in
 * MtsDimensions.keysInLowercase, and returns the removed entries in a new map.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.MtsDimensions

/**
 * Удаление ключей размерностей из карты
 */
internal fun MutableMap<String, Any>.filterDimensionKeys(): HashMap<String, Any> {
    val removedDimensions = HashMap<String, Any>()
    // The keys are collected into a list first, because removing entries while iterating the live
    // key set would throw ConcurrentModificationException.
    val keysToRemove = keys.filter { key ->
        key.lowercase() in MtsDimensions.keysInLowercase
    }
    for (key in keysToRemove) {
        val valueRemoved = remove(key)
        if (valueRemoved != null) {
            removedDimensions[key] = valueRemoved
        }
    }
    return removedDimensions
}
