/*
 * Creates the parcel check presentation model from the item stream, attaches it to the receiver
 * presentation model and returns the child so callers can use its state and command.
 */
package com.norroria.welreza.client.android.ui.tracking.details.parcel_check

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

internal fun PresentationModel.bindParcelCheckFeature(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    analyticsManager: AnalyticsManager,
) = ParcelCheckFeaturePm(
    itemObservable = itemObservable,
    analyticsManager = analyticsManager
).also { it.attachToParent(this) }
