/*
 * Builds a VacanciesPm and attaches it as a child of the receiver presentation model, then returns
 * the child to the caller.
 */
package com.norroria.welreza.client.android.ui.help

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

fun PresentationModel.createVacanciesPm(
    analyticsManager: AnalyticsManager,
    analyticsLocation: String
) = VacanciesPm(analyticsManager, analyticsLocation).also { it.attachToParent(this) }
