/*
 * Keeps the device-level identifiers: a random install id and app set id in a key-value store, and
 * a settings row with a cookie-matching id in a DAO. saveSessionUpdate creates the two ids once on
 * the provided dispatcher, and getSession reads them back, giving nulls before they exist.
 * saveSessionId rewrites the stored row, keeping its id and replacing the cookie-matching value.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import java.util.UUID
import kotlinx.coroutines.withContext

/**
 * Class responsible for session data and caching it
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class DeviceIdRepository(
    private val dispatchers: DispatcherProvider,
    dbSettingsDao: PreferenceDao,
    keyValueSource: InstallIdStorage
) : SessionRepository2 {

    private val settingsDao = dbSettingsDao
    private val keyValueStore = keyValueSource

    override suspend fun saveSessionUpdate(): Boolean = withContext(dispatchers.dispatcher) {
        generateDeviceIds()
    }

    override suspend fun saveSessionId(sessionId: String) {
        // This read runs on the caller's thread, before the dispatcher switch; with no stored row
        // the id is 0.
        val config = getConfigSnapshot()
        val updatedSettings = DbSettings(
            id = config.id,
            cookieMatchingId = sessionId
        )
        withContext(dispatchers.dispatcher) {
            settingsDao.insertPreference(DbSettingsEntity(updatedSettings.id, updatedSettings.cookieMatchingId))
        }
    }

    override fun getConfigSnapshot(): DbSettings {
            val entity = settingsDao.getPreference()
            return DbSettings(
                id = entity?.id ?: 0,
                cookieMatchingId = entity?.cookieMatchingId
            )
        }

    override fun getSession(): StringPair = StringPair(
            keyValueStore.getString(
                "ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID",
                null
            ),
            keyValueStore.getString(
                "ru.telvolin.analytics.shared.prefs.KEY_APP_SET_ID",
                null
            )
        )

    // Creates and stores the install id and app set id once; returns true if they were created now
    private fun generateDeviceIds(): Boolean {
        val isGenerated = keyValueStore.isEnabled()
        if (!isGenerated) {
            // The install id is 30 characters, each drawn from the 62 letters and digits.
            val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
            val installId = (1..30)
                .map { charPool.random() }
                .joinToString("")
            val appSetIdKey = UUID.randomUUID().toString()
            keyValueStore.putString("ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID", installId)
            keyValueStore.putString("ru.telvolin.analytics.shared.prefs.KEY_APP_SET_ID", appSetIdKey)
        }
        // True only when both ids were written in this call; false means the store already
        // reported them.
        return isGenerated == false
    }
}
