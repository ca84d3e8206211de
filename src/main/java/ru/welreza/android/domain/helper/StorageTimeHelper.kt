/*
 * Single check of whether storage has expired for a given LocalDateTime.
 */
package ru.welreza.android.domain.helper

import org.joda.time.LocalDateTime

interface StorageTimeHelper {

    fun isStorageExpired(hourMinute: LocalDateTime): Boolean
}
