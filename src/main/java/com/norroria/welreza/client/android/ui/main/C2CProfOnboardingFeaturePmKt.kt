/*
 * Provides an extension factory that builds a C2CProfOnboardingFeaturePm and attaches it to the
 * receiver presentation model; JvmName fixes the Java class name as C2CProfOnboardingFeaturePmKt.
 */
@file:JvmName("C2CProfOnboardingFeaturePmKt")

package com.norroria.welreza.client.android.ui.main

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.SuggestsRepository

fun PresentationModel.createC2CProfOnboardingFeaturePm(
    settingsRepository: SettingsRepository,
    suggestsRepository: SuggestsRepository,
    remoteConfigPreferences: RemoteConfigPreferences,
) =
    C2CProfOnboardingFeaturePm(settingsRepository, suggestsRepository, remoteConfigPreferences)
        .apply { attachToParent(this@createC2CProfOnboardingFeaturePm) }
