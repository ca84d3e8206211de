/*
 * Builds a FindPostOfficesPm and attaches it as a child of the calling presentation model.
 */
@file:JvmName("FindPostOfficesPmKt")

package com.norroria.welreza.client.android.ui.home

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

fun PresentationModel.createFindPostOfficesPm(
    analyticsLocation: String,
    analyticsManager: AnalyticsManager
): FindPostOfficesPm {
    return FindPostOfficesPm(analyticsLocation, analyticsManager).also { it.attachToParent(this) }
}
