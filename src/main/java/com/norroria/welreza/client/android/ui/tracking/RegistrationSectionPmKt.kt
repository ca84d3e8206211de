/*
 * Builds a RegistrationSectionPm from the analytics manager, the hide-tracking service and the
 * cached-user use case. It then attaches the new model to the calling presentation model, which is
 * always its parent, and returns it.
 */
@file:JvmName("RegistrationSectionPmKt")

package com.norroria.welreza.client.android.ui.tracking

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.ti.HideTrackingService
import ru.welreza.android.domain.usecase.ud.GetCachedUser

fun PresentationModel.createRegistrationSectionPm(
    analyticsManager: AnalyticsManager,
    hideTrackingService: HideTrackingService,
    cachedUser: GetCachedUser
): RegistrationSectionPm {
    return RegistrationSectionPm(
        analyticsManager = analyticsManager,
        hideTrackingService = hideTrackingService,
        cachedUser = cachedUser
    ).also {
        it.attachToParent(this)
    }
}
