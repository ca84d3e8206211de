/*
 * Turns a stream of tracked items and an external Boolean action into Data for the
 * canceled-delivery banner. Items go into itemState, and action values go into visibilityState.
 * From each item a flag is derived and stored in canOrderState: it is true when a canceled
 * delivery exists, when the partner delivery is CANCELED, or when acceptance was rejected with
 * expiring storage. A change in any of the three states rebuilds Data once an item exists, and
 * only Data that differs from the last value reaches dataState.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryDelegate.Data
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.OperationStatus
import ru.welreza.entities.ti.isExpiring

class CanceledDeliveryFeaturePm(
    private val itemObservable: Observable<DetailedTrackedItemViewModel>
) : SugaredPresentationModel() {

    val dataState = State<Data>()
    val action = Action<Boolean>()

    private val itemState = State<DetailedTrackedItemViewModel>()
    /**
     * visibilityState starts true and canOrderState starts false, so Data can be built as soon as
     * the first item arrives.
     */
    private val visibilityState = State(true)
    private val canOrderState = State(false)

    override fun performCreate() {
        super.performCreate()
        action.observable
            .untilDestroy(::updateVisibility)

        itemObservable
            .untilDestroy(::updateItem)

        itemState.observable
            .map { item ->
                with(item) {
                    canceledDelivery != null ||
                            currentPartnerDelivery?.deliveryStatus ==
                            CurrentPartnerDeliveryStatus.CANCELED ||
                            (operationStatus == OperationStatus.ACCEPTANCE_IS_REJECTED &&
                                    storageTimeStatus.isExpiring())
                }
            }
            .untilDestroy(::updateCanOrder)

        // The emitted values are only triggers: hasItem blocks building until itemState holds an
        // item, buildData reads all three current values, and distinctUntilChanged uses Data's
        // equality to drop repeats.
        Observable.merge(
            canOrderState.observable,
            itemState.observable,
            visibilityState.observable
        )
            .filter(::hasItem)
            .map(::buildData)
            .distinctUntilChanged()
            .untilDestroy(::updateData)
    }

    private fun updateVisibility(isVisible: Boolean) {
        visibilityState.acceptValue(isVisible)
    }

    private fun updateItem(trackedItem: DetailedTrackedItemViewModel) {
        itemState.acceptValue(trackedItem)
    }

    private fun updateCanOrder(hasCanceledDelivery: Boolean) {
        canOrderState.acceptValue(hasCanceledDelivery)
    }

    private fun hasItem(event: Any) = itemState.hasValue()

    // isVisible follows the canceled-delivery check, canOrderDelivery follows the action value
    private fun buildData(event: Any) = Data(
        isVisible = canOrderState.value,
        data = itemState.value,
        canOrderDelivery = visibilityState.value
    )

    private fun updateData(data: Data) {
        dataState.acceptValue(data)
    }
}
