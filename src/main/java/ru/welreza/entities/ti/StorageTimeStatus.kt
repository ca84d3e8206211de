/*
 * Enumerates storage-time states and parses text names into them, with UNKNOWN for anything
 * unrecognized.
 */
package ru.welreza.entities.ti

import java.util.Locale

enum class StorageTimeStatus {
    EXPIRED,
    ABOUT_TO_EXPIRE,
    LONG_TO_EXPIRE,
    UNKNOWN;

    companion object {
        fun fromName(s: String?): StorageTimeStatus =
            if (s.isNullOrEmpty()) {
                // Null and empty input both map to UNKNOWN.
                UNKNOWN
            } else {
                // Upper-cases with the default locale before comparing, so "expired" yields
                // EXPIRED and "soon" yields UNKNOWN.
                values().firstOrNull { s.uppercase(Locale.getDefault()) == it.name } ?: UNKNOWN
            }
    }
}
