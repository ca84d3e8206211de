/*
 * Provides an extension factory that builds an AuthQrOnboardingFeaturePm from its seven
 * dependencies and attaches it as a child of the receiver presentation model. JvmName sets the
 * Java class name to AuthQrOnboardingFeaturePmKt, where the file name alone would give
 * AuthQrOnboardingFeaturePmKtKt.
 */
@file:JvmName("AuthQrOnboardingFeaturePmKt")

package com.norroria.welreza.client.android.ui.main

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

fun PresentationModel.createAuthQrOnboardingFeaturePm(
    suggestsRepository: SuggestsRepository,
    remoteConfigPreferences: RemoteConfigPreferences,
    networkStateManager: NetworkStateManager,
    getUserInfo: GetUserInfo,
    qrFeatureActivator: QrFeatureActivator,
    qrCodeGenerationService: QrCodeGenerationService,
    settingsRepository: SettingsRepository,
) = AuthQrOnboardingFeaturePm(
    suggestsRepository = suggestsRepository,
    remoteConfigPreferences = remoteConfigPreferences,
    networkStateManager = networkStateManager,
    getUserInfo = getUserInfo,
    qrFeatureActivator = qrFeatureActivator,
    qrCodeGenerationService = qrCodeGenerationService,
    settingsRepository = settingsRepository,
).apply { attachToParent(this@createAuthQrOnboardingFeaturePm) }
