/*
 * Creates a FindIndexPm and attaches it as a child of the receiver presentation model, then
 * returns it.
 */
package com.norroria.welreza.client.android.ui.help

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

fun PresentationModel.createFindIndexPm(
    analyticsManager: AnalyticsManager,
    analyticsLocation: String
): FindIndexPm {
    val pm = FindIndexPm(analyticsManager, analyticsLocation)
    pm.attachToParent(this)

    return pm
}
