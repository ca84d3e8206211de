/*
 * Builds an EzpAvailabilityPm from the settings repository and cached user, and attaches it as a
 * child of the presentation model it is called on.
 */
@file:JvmName("EzpAvailabilityPmKt")

package com.norroria.welreza.client.android.ui.sendezp

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.SettingsRepository

fun PresentationModel.createEzpAvailabilityPm(settingsRepository: SettingsRepository, cachedUser: GetCachedUser): EzpAvailabilityPm =
    EzpAvailabilityPm(settingsRepository, cachedUser).apply { attachToParent(this@createEzpAvailabilityPm) }
