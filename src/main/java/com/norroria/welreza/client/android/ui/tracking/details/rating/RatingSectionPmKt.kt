/*
 * Creates a RatingSectionPm from the item stream and analytics manager and attaches it as a child
 * of the receiving presentation model, returning that same instance.
 */
package com.norroria.welreza.client.android.ui.tracking.details.rating

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

fun PresentationModel.createRatingSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    analyticsManager: AnalyticsManager
): RatingSectionPm {
    return RatingSectionPm(itemObservable, analyticsManager).also { it.attachToParent(this) }
}
