/*
 * Builds a PickerBannerFeaturePm, attaches it to the receiver presentation model and returns the
 * child.
 */
@file:JvmName("PickerBannerFeaturePmKt")

package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

internal fun PresentationModel.createPickerBanner(
    position: Int,
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    analyticsManager: AnalyticsManager
): PickerBannerFeaturePm {
    val pm = PickerBannerFeaturePm(position, itemObservable, analyticsManager)
    // Attached before returning, so callers get a child already bound to this parent.
    pm.attachToParent(this)
    return pm
}
