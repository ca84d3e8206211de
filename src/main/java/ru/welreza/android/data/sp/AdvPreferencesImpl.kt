/*
 * Stores an Advertisement in its own SharedPreferences file, one key per field, and also serves as
 * a DiskStorage for that type. Writing item saves url, duration, periodicity and imageId, then
 * stamps the sync time. size returns that timestamp instead of a count, so it stays 0 until the
 * first non-null item is saved. Reading item rebuilds the object from the current stored values.
 */
package ru.welreza.android.data.sp

import android.content.Context
import javax.inject.Singleton
import ru.welreza.android.data.storage.DiskStorage
import ru.welreza.android.domain.preferences.AdvPreferences
import ru.welreza.entities.config.Advertisement

/**
 * Implementation of [AdvPreferences] interface using [SharedPreferences].
 */
@Singleton
class AdvPreferencesImpl(
    context: Context,
) : BasePreferences(context),
    AdvPreferences,
    DiskStorage<Advertisement> {

    private val preferencesFileName: String = "advertisement_preferences"

    override val preferencesName: String
        get() = preferencesFileName

    /**
     * Round trip: url is read back as advLinkUrl, periodicity by advShowCount, and imageId by
     * advImageUrl. The last two constructor arguments are always null.
     */
    override var item: Advertisement?
        get() = Advertisement(
            advLinkUrl,
            advShowCount,
            duration,
            advImageUrl,
            null,
            null
        )
        set(value) {
            // A null item is not written.
            if (value == null) return
            // The fields are written as separate apply() calls rather than in one editor.
            setSplashUrl(value.url)
            duration = value.duration
            setPeriodicity(value.periodicity)
            setSplashId(value.imageId)
            // Written after the fields, so size changes only when a full item has been saved.
            saveSyncTimestamp()
        }

    override val size: Long
        get() = getTimestamp()

    override val advLinkUrl: String?
        get() = getString(KEY_SPLASH_URL, null)

    override val advShowCount: Int
        get() = getInt(KEY_PERIODICITY, 0)

    override val advImageUrl: String?
        get() = getString(KEY_SPLASH_ID, null)

    /**
     * Defaults to 3.0 when the value was never written.
     */
    override var duration: Float
        get() = getFloat(KEY_DURATION, 3.0f)
        set(value) {
            // Non-positive values are replaced. Example: -1.5 or 0 is stored as 3.0, while 2.5 is
            // stored as is.
            if (value <= 0f) {
                putFloat(KEY_DURATION, 3.0f)
            } else {
                putFloat(KEY_DURATION, value)
            }
        }

    /**
     * Stored under the launches-count key, which only setAdvSlotIndex writes.
     */
    override val advSlotIndex: Int
        get() = getInt(KEY_LAUNCHES_COUNT, 0)

    override fun setAdvSlotIndex(value: Int) {
        putInt(KEY_LAUNCHES_COUNT, value)
    }

    fun setPeriodicity(value: Int) {
        putInt(KEY_PERIODICITY, value)
    }

    fun setSplashId(value: String?) {
        putString(KEY_SPLASH_ID, value)
    }

    fun setSplashUrl(value: String?) {
        putString(KEY_SPLASH_URL, value)
    }

    companion object {
        private const val KEY_SPLASH_ID = "KEY_SPLASH_ID"
        private const val KEY_SPLASH_URL = "KEY_SPLASH_URL"
        private const val KEY_PERIODICITY = "KEY_PERIODICITY"
        private const val KEY_DURATION = "KEY_DURATION"
        private const val KEY_LAUNCHES_COUNT = "KEY_LAUNCHES_COUNT"
    }
}
