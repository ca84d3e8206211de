/*
 * Builds a ServicesSectionPm from its five input streams and productPm, attaches it to any
 * receiving PresentationModel as a child, and returns the child.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.entities.sendpackage.WayType

fun PresentationModel.attachServicesSection(
    isFullProductObservable: Observable<Boolean>,
    selectedProductObservable: Observable<WayType>,
    selectedPaymentMethodObservable: Observable<FullPaymentMethod>,
    featuresAvailableObservable: Observable<Boolean>,
    selectedDeliveryEstimationObservable: Observable<List<DeliveryEstimation>>,
    productPm: ProductPm
) = ServicesSectionPm(
    isFullProductObservable,
    selectedProductObservable,
    selectedPaymentMethodObservable,
    featuresAvailableObservable,
    selectedDeliveryEstimationObservable,
    productPm
).apply {
    // The labelled this names the receiving parent, because inside apply the plain this is the new
    // section.
    attachToParent(this@attachServicesSection)
}
