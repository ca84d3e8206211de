/*
 * Offers an extension that builds the free-delivery section model from its dependencies and
 * attaches it to the calling presentation model.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.delivery.CanceledDeliveryService
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

fun PresentationModel.createFreeDeliverySection(
    screenId: Int,
    analyticsManager: AnalyticsManager,
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    freeDeliveryService: FreeDeliveryService,
    canceledDeliveryService: CanceledDeliveryService
): FreeDeliverySectionPm {
    // Arguments pass through by name unchanged; attachToParent binds the new model to the receiver
    // before it is returned, so the caller always gets an already attached child.
    return FreeDeliverySectionPm(
        screenId = screenId,
        analyticsManager = analyticsManager,
        itemObservable = itemObservable,
        freeDeliveryService = freeDeliveryService,
        canceledDeliveryService = canceledDeliveryService
    ).also { it.attachToParent(this) }
}
