/*
 * Builds a UserProfileQrCodePm and attaches it to the receiving parent presentation model. It
 * takes repositories, analytics, and two caller-supplied observables: one of user info and one of
 * shimmer-progress flags.
 */
package com.norroria.welreza.client.android.ui.qr.nestedpm

import io.reactivex.Observable
import ru.welreza.android.domain.model.ud.UserInfo
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.repository.QrRepository
import ru.welreza.android.repository.SettingsRepository

/**
 * Создаёт UserProfileQrCodePm.
 */
fun PresentationModel.createUserProfileQrCodePm(
    qrRepository: QrRepository,
    analyticsManager: AnalyticsManager,
    userInfoObservable: Observable<UserInfo>,
    shimmerProgressObservable: Observable<Boolean>,
    settingsRepository: SettingsRepository,
    secureDataRepository: SecureDataRepository,
): UserProfileQrCodePm {
    val pm = UserProfileQrCodePm(
        qrRepository,
        analyticsManager,
        userInfoObservable,
        shimmerProgressObservable,
        settingsRepository,
        secureDataRepository,
    )
    // The caller's observables are passed over as given, and this function does not subscribe to
    // them.
    pm.attachToParent(this)
    return pm
}
