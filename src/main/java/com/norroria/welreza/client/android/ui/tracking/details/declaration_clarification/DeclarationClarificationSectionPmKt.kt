/*
 * Builds a DeclarationClarificationSectionPm from the item stream and analytics manager, then
 * attaches it to the receiving presentation model as a child before returning it.
 */
package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

fun PresentationModel.create(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    analyticsManager: AnalyticsManager,
) : DeclarationClarificationSectionPm = DeclarationClarificationSectionPm(
    itemObservable,
    analyticsManager,
).apply { attachToParent(this@create) }
