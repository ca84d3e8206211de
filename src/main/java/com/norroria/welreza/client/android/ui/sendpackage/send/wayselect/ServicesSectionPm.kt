/*
 * Derives a services summary for the way-select screen. Each input stream is kept as a state
 * holding its latest value, which the mapping reads directly. servicesState merges all five state
 * streams and rebuilds ServicesUi on each emission. The section is enabled only when both the
 * full-product and features-available flags are true. The service count comes from productPm for
 * the selected product. The cost is the options total of the delivery estimation whose service
 * matches the selected payment method.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable

import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.entities.sendpackage.WayType

class ServicesSectionPm(
    isFullProductObservable: Observable<Boolean>,
    selectedProductObservable: Observable<WayType>,
    selectedPaymentMethodObservable: Observable<FullPaymentMethod>,
    featuresAvailableObservable: Observable<Boolean>,
    selectedDeliveryEstimationObservable: Observable<List<DeliveryEstimation>>,
    private val productPm: ProductPm
) : SugaredPresentationModel() {

    /**
     * These states exist so that servicesState can read the current value of every input,
     * whichever stream triggered the recomputation.
     */
    private val isFullProductState = isFullProductObservable.toState { it }
    private val selectedProductState = selectedProductObservable.toState { it }
    private val selectedPaymentMethodState = selectedPaymentMethodObservable.toState { it }
    private val featuresAvailableState = featuresAvailableObservable.toState { it }
    private val selectedDeliveryEstimationState = selectedDeliveryEstimationObservable.toState { it }

    /**
     * Recomputes whenever any of the five streams emits, but drops emissions while
     * selectedProductState.hasValue() is false.
     */
    val servicesState = Observable
        .mergeArray(
            isFullProductState.observable,
            selectedProductState.observable,
            selectedPaymentMethodState.observable,
            featuresAvailableState.observable,
            selectedDeliveryEstimationState.observable
        )
        .filter { selectedProductState.hasValue() }
        .toState {
            // A flag that has not emitted yet counts as false. For example, isFull true with
            // features still empty gives isEnable false and count 0.
            val isEnable = isFullProductState.valueOrNull == true && featuresAvailableState.valueOrNull == true
            // services are counted only when the section is enabled
            val count = productPm
                .takeIf { isEnable }
                ?.getAdditionalServices(selectedProductState.value)?.services?.size ?: 0
            // cost is null when count is 0, when no estimation list is held, when no entry
            // matches, or when optionsCost is null. For example, count 2 with estimations
            // [A(service=X), B(service=Y)] and payment method Y gives B.optionsCost.total().
            ServicesUi(
                isEnable = isEnable,
                count = count,
                cost = selectedDeliveryEstimationState
                    .takeIf { count > 0 }?.valueOrNull
                    ?.find {
                        // With no payment method held, this compares against null, so only an
                        // estimation whose service is null can match.
                        it.service == selectedPaymentMethodState.valueOrNull?.method
                    }?.optionsCost?.total()
            )
        }

    /**
     * The values the services row shows: whether it is enabled, how many services apply, and the
     * total cost, which may be null.
     */
    data class ServicesUi(
        val isEnable: Boolean,
        val count: Int,
        val cost: Double?
    )
}
