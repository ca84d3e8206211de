/*
 * Builds a PochtomatOrderingSectionPm and, through attachToParent, ties it to the presentation
 * model on which this extension is called.
 */
@file:JvmName("PochtomatOrderingSectionPmKt")

package com.norroria.welreza.client.android.ui.tracking.details.pochtomat_order

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

fun PresentationModel.createSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    analyticsManager: AnalyticsManager
): PochtomatOrderingSectionPm {
    return PochtomatOrderingSectionPm(itemObservable, analyticsManager).apply {
        // this@createSectionPm is the receiver model, while plain this inside apply is the new
        // section.
        attachToParent(this@createSectionPm)
    }
}
