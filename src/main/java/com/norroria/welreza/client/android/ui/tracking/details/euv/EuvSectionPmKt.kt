/*
 * Builds an EuvSectionPm from the given item stream and dependencies, then attaches it as a child
 * of the receiving presentation model before returning it.
 */
package com.norroria.welreza.client.android.ui.tracking.details.euv

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.EuvRepository
import ru.welreza.android.domain.usecase.ti.euv.GetEUVImage
import ru.welreza.entities.ti.TrackedItemDetail

fun PresentationModel.createEuvSectionPm(
    itemObservable: Observable<TrackedItemDetail>,
    getEUVImage: GetEUVImage,
    euvRepository: EuvRepository,
    analyticsManager: AnalyticsManager
) = EuvSectionPm(
    itemObservable,
    getEUVImage,
    euvRepository,
    analyticsManager
).also { it.attachToParent(this) }
