/*
 * Decides whether QR identity without SMS can be offered. It combines the first cached user with
 * freshly fetched settings and a feature-connection check.
 */
package ru.welreza.android.data.qr.without.sms

import io.reactivex.Single
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.settings.Settings
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

class QrWithoutSmsAvailabilityServiceImpl(
    private val userDeviceCache: UserDeviceCache,
    private val settingsRepository: SettingsRepository,
    private val qrFeatureActivator: QrFeatureActivator
) : QrWithoutSmsAvailabilityService {

    override fun observeAvailability(): Single<Boolean> {
        // If the cache completes without emitting, the default UserInfo is used, so zip still gets
        // a value.
        val user = userDeviceCache.userDevices
            .first(UserInfo())

        val settings = settingsRepository.fetchSettings()
        return Single
            .zip(user, settings) { user, settings ->
                return@zip isQrAvailable(user, settings)
            }
    }

    /**
     * True only when both settings flags are on, the PEP is active, and QR is either not connected
     * or not enabled for this user.
     */
    private fun isQrAvailable(user: UserInfo, settings: Settings) =
        settings.isPostAuthQrIdentityEnabled &&
            settings.qrIdentityEnabled &&
            (
                !qrFeatureActivator.isQrConnected() ||
                    !user.isQrIdentityEnabled
                ) &&
            user.isPepActive
}
