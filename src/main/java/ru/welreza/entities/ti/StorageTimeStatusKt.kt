/*
 * Counts ABOUT_TO_EXPIRE and LONG_TO_EXPIRE as expiring; EXPIRED and UNKNOWN return false.
 */
package ru.welreza.entities.ti

fun StorageTimeStatus.isExpiring(): Boolean {
    return setOf(
        StorageTimeStatus.ABOUT_TO_EXPIRE,
        StorageTimeStatus.LONG_TO_EXPIRE
    ).contains(this)
}
