/*
 * Builds a `LetterNotificationSectionPm` from the item stream and analytics manager and attaches
 * it to the receiving presentation model, so the section follows that parent's lifecycle.
 */
package com.norroria.welreza.client.android.ui.tracking.details.letter_notification

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

fun PresentationModel.createLetterNotificationSection(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    analyticsManager: AnalyticsManager
) = LetterNotificationSectionPm(itemObservable, analyticsManager)
    .also { it.attachToParent(this) }
