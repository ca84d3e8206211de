/*
 * Creates a PickingStatusSectionPm from the given position, item stream, repositories, service and
 * analytics manager, attaches it to the receiver presentation model and returns it.
 */
@file:JvmName("PickingStatusSectionPmKt")

package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.picker.OmsPickerService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.repository.DeliveryRepository

fun PresentationModel.createPickingStatusSection(
    position: Int,
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    paymentCallbacksRepository: PaymentCallbacksRepository,
    omsPickerService: OmsPickerService,
    deliveryRepository: DeliveryRepository,
    analyticsManager: AnalyticsManager
): PickingStatusSectionPm {
    // All six arguments are passed by position in declaration order, so the constructor's
    // parameter order must stay in step with this call.
    val pm = PickingStatusSectionPm(position, itemObservable, paymentCallbacksRepository, omsPickerService, deliveryRepository, analyticsManager)
    pm.attachToParent(this)
    return pm
}
