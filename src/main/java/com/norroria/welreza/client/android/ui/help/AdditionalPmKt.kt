/*
 * Builds an AdditionalPm from the given dependencies and attaches it to the receiving presentation
 * model as a child before returning it. Callers therefore get a model that is already bound to its
 * parent.
 */
@file:JvmName("AdditionalPmKt")

package com.norroria.welreza.client.android.ui.help

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

fun PresentationModel.createAdditionalPm(
    analyticsManager: AnalyticsManager,
    analyticsLocation: String,
    appPreferences: AppPreferences
): AdditionalPm {
    val pm = AdditionalPm(
        analyticsManager = analyticsManager,
        analyticsLocation = analyticsLocation,
        appPreferences = appPreferences
    )
    pm.attachToParent(this)
    return pm
}
