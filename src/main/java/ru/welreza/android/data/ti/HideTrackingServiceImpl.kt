/*
 * Decides whether tracking should be hidden: true only when anonymous tracking is disabled in the
 * fetched settings and the cached user is not registered.
 */
package ru.welreza.android.data.ti

import io.reactivex.Single
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.domain.ti.HideTrackingService
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.settings.Settings

class HideTrackingServiceImpl(
    private val userDeviceCache: UserDeviceCache,
    private val settingsRepository: SettingsRepository
) : HideTrackingService {

    override fun hideTracking(): Single<Boolean> {

        // zip waits for both sources and fails if either fails; first() falls back to a default
        // UserInfo when the cache emits nothing.
        return Single.zip(
            userDeviceCache.getUserDevices().first(UserInfo()),
            settingsRepository.fetchSettings(),
            { userInfo: UserInfo, settings: Settings ->
                !settings.isAnonymousTrackingEnabled && !userInfo.isRegistered
            }
        )
    }
}
