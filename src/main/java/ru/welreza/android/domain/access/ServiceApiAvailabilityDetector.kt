/*
 * Contract for a synchronous Boolean availability check.
 */
package ru.welreza.android.domain.access

interface ServiceApiAvailabilityDetector {

    fun isAvailable(): Boolean
}
