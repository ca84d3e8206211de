/*
 * Holds the in-app update configuration read from the remote config preferences. It is loaded
 * lazily the first time inAppUpdateConfig is accessed and logged at debug level when it loads.
 */
package ru.welreza.android.data.appupdate

import ru.welreza.android.domain.appupdate.AppUpdateOfferManager
import ru.welreza.android.domain.helper.AppInfo
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.logger.Logger
import ru.welreza.entities.inappupdate.InAppUpdateConfig

class AppUpdateOfferManagerImpl(
    remoteConfigPreferences: RemoteConfigPreferences,
    private val appInfo: AppInfo,
    private val userExperiencePreferences: UserExperiencePreferences
) : AppUpdateOfferManager {

    /**
     * Kotlin's default lazy mode is synchronized, so the preference read and its log run once even
     * under concurrent first access; a null result is cached like any other.
     */
    private val inAppUpdateConfig: Lazy<InAppUpdateConfig?> = lazy {
        loadInAppUpdateConfig(remoteConfigPreferences)
    }

    private fun loadInAppUpdateConfig(
        remoteConfigPreferences: RemoteConfigPreferences
    ): InAppUpdateConfig? = remoteConfigPreferences.getInAppUpdateConfig()
        .also { config -> Logger.debug { buildLogMessage(config) } }

    private fun buildLogMessage(config: InAppUpdateConfig?): String =
        "inAppUpdateConfig: $config"

}
