/*
 * Creates a child instruction-section presentation model from the shared detail stream and
 * attaches it to the receiving presentation model, which acts as its parent.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.entities.ti.TrackedItemDetail

internal fun PresentationModel.create(
    itemObservable: Observable<TrackedItemDetail>,
    analyticsManager: AnalyticsManager
): PackageInstructionsSectionPm {
    val pm = PackageInstructionsSectionPm(itemObservable, analyticsManager)
    // Attaching before returning lets the parent drive this model's lifecycle, including its
    // onCreate.
    pm.attachToParent(this)
    return pm
}
