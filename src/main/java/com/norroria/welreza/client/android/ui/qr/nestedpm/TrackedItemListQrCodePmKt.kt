/*
 * Builds a TrackedItemListQrCodePm from the given QR, repository, user, settings, analytics and
 * network dependencies and an analytics location string, then attaches it to the receiving parent
 * presentation model. The arguments are passed to the constructor by position, so reordering the
 * constructor's parameters means changing this call as well.
 */
package com.norroria.welreza.client.android.ui.qr.nestedpm

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

fun PresentationModel.createTrackedItemListQrCodePm(
    qrFeatureActivator: QrFeatureActivator,
    qrCodeGenerationService: QrCodeGenerationService,
    secureDataRepository: SecureDataRepository,
    getUserInfo: GetUserInfo,
    cachedUser: GetCachedUser,
    settingsRepository: SettingsRepository,
    analyticsManager: AnalyticsManager,
    networkStateManager: NetworkStateManager,
    analyticsLocation: String
): TrackedItemListQrCodePm {
    val pm = TrackedItemListQrCodePm(
        qrFeatureActivator,
        qrCodeGenerationService,
        secureDataRepository,
        getUserInfo,
        cachedUser,
        settingsRepository,
        analyticsManager,
        networkStateManager,
        analyticsLocation
    )
    // The model is attached before it is returned, so callers get a nested model already bound to
    // this parent and don't attach it themselves.
    pm.attachToParent(this)
    return pm
}
