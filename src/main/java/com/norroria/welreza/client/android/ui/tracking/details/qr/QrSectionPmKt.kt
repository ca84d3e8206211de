/*
 * Builds a QrSectionPm from the tracked-item stream and the QR, user, settings, analytics and
 * network services it needs. It then attaches the new model as a child of the presentation model
 * this function is called on.
 */
package com.norroria.welreza.client.android.ui.tracking.details.qr

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

/**
 * The receiver is the parent model that the new section is attached to, so it must be called from
 * inside that parent.
 */
fun PresentationModel.createQrSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    qrFeatureActivator: QrFeatureActivator,
    qrCodeGenerationService: QrCodeGenerationService,
    secureDataRepository: SecureDataRepository,
    getUserInfo: GetUserInfo,
    cachedUser: GetCachedUser,
    settingsRepository: SettingsRepository,
    analyticsManager: AnalyticsManager,
    networkStateManager: NetworkStateManager,
): QrSectionPm {
    // The arguments go to the constructor in the order received; also returns the same instance
    // after attaching it.
    return QrSectionPm(
        itemObservable,
        qrFeatureActivator,
        qrCodeGenerationService,
        secureDataRepository,
        getUserInfo,
        cachedUser,
        settingsRepository,
        analyticsManager,
        networkStateManager,
    ).also { it.attachToParent(this) }
}
