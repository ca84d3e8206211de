/*
 * Checks, once per instance, whether markers stored in UserExperiencePreferences differ from fixed
 * values: lastScreenName is compared with "flavorProd" and userId with "hms". Each check runs
 * lazily on its first query, and its result is cached for the life of the instance. On a first run
 * with nothing stored, the check writes the fixed value and reports no change. resetToHms()
 * rewrites userId but leaves an already cached result as it was.
 */
package ru.welreza.android.data.splash

import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.logger.Logger

class DetectorOfAppChanges(
    private val preferences: UserExperiencePreferences
) {

    private fun detectProdFlavorChanged(
        c: DetectorOfAppChanges,
    ): Boolean {
        val lastFlavor = c.preferences.lastScreenName
        if (lastFlavor == null) c.preferences.setLastScreenName("flavorProd")
        // Example: null stored writes "flavorProd" and returns false; "flavorX" stored returns
        // true and is not overwritten; "flavorProd" stored returns false.
        return lastFlavor != null && lastFlavor != "flavorProd"
    }

    fun isProdFlavorChanged(): Boolean = prodFlavorChanged.value
    /**
     * lazy is synchronized by default, so concurrent first calls run the detection and its
     * preferences write only once.
     */
    private val prodFlavorChanged = lazy { detectProdFlavorChanged(this) }

    private val hmsFlavorChanged = lazy { detectHmsFlavorChanged(this) }

    fun isHmsFlavorChanged(): Boolean = hmsFlavorChanged.value

    private fun detectHmsFlavorChanged(
        c: DetectorOfAppChanges,
    ): Boolean {
        val currentFlavorServiceType = "hms"
        // An empty userId counts the same as no value.
        val lastFlavorServiceType = c.preferences.userId.ifEmpty { null }
        // при первом запуске не проветяем
        if (lastFlavorServiceType == null) c.preferences.userId = currentFlavorServiceType
        Logger.debug {
            "lastFlavorServiceType: $lastFlavorServiceType, currentFlavorServiceType: $currentFlavorServiceType"
        }
        // True only when a value was stored and it differs from "hms". Nothing stored or the same
        // value gives false.
        return lastFlavorServiceType != null && lastFlavorServiceType != currentFlavorServiceType
    }

    fun resetToHms() {
        // Only a later detection, in a new instance, sees this value.
        preferences.userId = "hms"
    }
}
