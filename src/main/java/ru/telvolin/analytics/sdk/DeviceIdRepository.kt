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
) : SessionRepository {

    private val settingsDao = dbSettingsDao
    private val keyValueStore = keyValueSource

    override suspend fun saveSessionUpdate() = withContext(dispatchers.dispatcher) {
        generateDeviceIds()
    }

    override suspend fun saveSessionId(sessionId: String) {
        // Reusing the stored row id makes the insert-or-update replace that row rather than add
        // one.
        val config = configSnapshot
        val updatedSettings = DbSettings(
            id = config.id,
            cookieMatchingId = sessionId
        )
        withContext(dispatchers.dispatcher) {
            settingsDao.insertOrUpdatePreference(updatedSettings)
        }
    }

    /**
     * With no stored row, this gives id 0 and a null cookieMatchingId.
     */
    override val configSnapshot: DbSettings
        get() {
            val entity = settingsDao.getPreference()
            return DbSettings(
                id = entity?.id ?: 0,
                cookieMatchingId = entity?.cookieMatchingId
            )
        }

    /**
     * Either value is null until generateDeviceIds has written it.
     */
    override val session: StringPair
        get() = StringPair(
            first = keyValueStore.getString(
                "ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID",
                null
            ),
            second = keyValueStore.getString(
                "ru.telvolin.analytics.shared.prefs.KEY_APP_SET_ID",
                null
            )
        )

    // Creates and stores the install id and app set id once; returns true if they were created now
    private fun generateDeviceIds(): Boolean {
        // New ids are generated only while isEnabled() returns false.
        val isGenerated = keyValueStore.isEnabled()
        if (!isGenerated) {
            val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
            // 30 characters drawn from a pool of 62 letters and digits.
            val installId = (1..30)
                .map { charPool.random() }
                .joinToString("")
            val appSetIdKey = UUID.randomUUID().toString()
            keyValueStore.putString("ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID", installId)
            keyValueStore.putString("ru.telvolin.analytics.shared.prefs.KEY_APP_SET_ID", appSetIdKey)
        }
        // True only when new ids were written during this call.
        return isGenerated == false
    }
}
