/*
 * Drives a confirmation dialog for cancelling the delivery of one barcode. A tracked-item model
 * picks the dialog variant, and the user's yes or no answer is routed to the confirm or decline
 * action. Confirming clears the locally stored item details, then asks the repository to cancel,
 * sending the last received location if there is one. While that request runs, an in-progress
 * state blocks repeated taps. Success and failure are published through their own actions, and
 * taps and cancelled delivery types are reported to analytics through subscriptions bound in
 * performCreate.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.location.Location
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.usecase.ti.TrackedItemDetailLocalTemporaryStorage
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.InvoiceType
import ru.welreza.entities.ti.TrackedItemEntity

class CancelCourierDialogPm(
    private val barcode: String,
    private val itemCode: Int,
    private val analyticsManager: AnalyticsManager,
    private val deliveryRepository: DeliveryRepository,
    private val trackedItemDetailLocalStorage: TrackedItemDetailLocalTemporaryStorage,
    freeDeliveryService: FreeDeliveryService,
) : ScreenPresentationModel() {

    /**
     * Shows a dialog of the given Type and yields the user's Boolean answer; true is routed to
     * confirmAction, false to declineAction.
     */
    val dialogControl: DialogControl<Type, Boolean> = dialogControl()

    val dialogAction = Action<DetailedTrackedItemViewModel>().handledBy {
        it.subscribe { model ->
            when {
                freeDeliveryService.isFreeDelivery(model.currentPartnerDelivery) ->
                    untilDestroy(dialogControl.showForResult(Type.FREE_DELIVERY)) { yes ->
                        if (yes) confirmAction.acceptUnit()
                        else declineAction.acceptUnit()
                    }
                model.isHyperPartnerDelivery ->
                    untilDestroy(dialogControl.showForResult(Type.HYPER_PARTNER)) { yes ->
                        if (yes) confirmAction.acceptUnit()
                        else declineAction.acceptUnit()
                    }
                else -> untilDestroy(dialogControl.showForResult(Type.OTHER)) { yes ->
                    if (yes) confirmAction.acceptUnit()
                    else declineAction.acceptUnit()
                }
            }
        }
    }
    private val declineAction = Action<Unit>()
    val cancelSuccessAction = Action<Unit>()
    val cancelErrorAction = Action<Throwable>()

    // Taps are ignored while a cancel request is still running
    private val confirmAction = Action<Unit>().handledBy {
        // withLatestFrom drops taps until its other source has emitted, so startWith(false) lets
        // the first tap through. The cache is cleared before the request is made. doOnError
        // publishes the failure, then retry resubscribes so later taps still reach the repository.
        it.withLatestFrom(inProgressState.observable.startWith(false), BiFunction { a, b -> a to b })
            .filter { !it.second }
            .map { it.first }
            .doOnNext(::onConfirmed)
            .flatMapSingle(::requestCancelDelivery)
            .doOnError(::onCancelError)
            .retry()
            .subscribe(::onCancelSuccess)
    }

    val locationAction = Action<Location>()
    /**
     * Holds the most recent Location unchanged; until one arrives, the cancel request carries null
     * coordinates.
     */
    private val locationState = locationAction.observable.toState { passLocation(it) }
    /**
     * True only while a cancel request is subscribed; confirmAction reads it to skip taps.
     */
    private val inProgressState = State(false)
    private val deliveryTypeAction = Action<InvoiceType>()
    private val clearCacheAction = Action<Unit>().handledBy {
        it.subscribe(::clearCache)
    }

    /**
     * Called from performCreate; each analytics subscription lasts until the model is destroyed.
     */
    private fun bindActions() {
        confirmAction.observable.untilDestroy(::trackConfirmClick)
        declineAction.observable.untilDestroy(::trackDeclineClick)
        deliveryTypeAction.observable.untilDestroy(::trackDeliveryType)
    }

    private fun trackConfirmClick(it: Unit) {
        analyticsManager.reportMetric(itemCode, R.string.ym_target_delivery_cancel, R.string.ym_id_tap)
    }

    private fun trackDeclineClick(it: Unit) {
        analyticsManager.reportMetric(itemCode, R.string.ym_target_delivery_not_cancel, R.string.ym_id_tap)
    }

    private fun trackDeliveryType(deliveryType: InvoiceType) {
        // Only these four invoice types are counted; any other type is ignored.
        when (deliveryType) {
            InvoiceType.DELIVERY_COURIER -> analyticsManager.reportCount(R.string.ym_id_delivery_courier_cancelled)
            InvoiceType.DELIVERY_POSTMAN -> analyticsManager.reportCount(R.string.ym_id_delivery_postman_cancelled)
            InvoiceType.DELIVERY_HYPER -> analyticsManager.reportCount(R.string.ym_id_delivery_hyper_cancelled)
            InvoiceType.DELIVERY_HYPER_PARTNER -> analyticsManager.reportCount(R.string.ym_id_delivery_hyper_partner_cancelled)
            else -> {}
        }
    }

    override fun performCreate() {
        super.performCreate()
        bindActions()
    }

    private fun onCancelSuccess(it: TrackedItemEntity) {
        // The delivery-type metric is sent only when the returned entity has a canceled delivery
        // with a type; cancelSuccessAction fires either way.
        it.canceledDelivery?.deliveryType?.let { deliveryTypeAction.acceptValue(it) }
        cancelSuccessAction.acceptUnit()
    }

    private fun requestCancelDelivery(it: Unit): Single<TrackedItemEntity> {
        // Latitude and longitude are sent as strings from the latest location, or as null.
        // doFinally clears the in-progress flag after success, error or disposal, so taps are
        // accepted again.
        return deliveryRepository.cancelDelivery(barcode, locationState.valueOrNull?.latitude?.toString(), locationState.valueOrNull?.longitude?.toString())
            .doOnSubscribe { inProgressState.consumer.accept(true) }
            .doFinally { inProgressState.consumer.accept(false) }
    }

    private fun onCancelError(it: Throwable) {
        cancelErrorAction.acceptValue(it)
    }

    private fun passLocation(it: Location) = it

    private fun onConfirmed(it: Unit) {
        clearCacheAction.acceptUnit()
    }

    /**
     * Runs before the cancel request, so the stored details for this barcode are removed even if
     * the request then fails.
     */
    private fun clearCache(it: Unit) {
        trackedItemDetailLocalStorage.deleteByBarcode(barcode)
    }

    /**
     * Dialog variants chosen by dialogAction and passed to dialogControl.
     */
    enum class Type {
        HYPER_PARTNER,
        FREE_DELIVERY,
        OTHER
    }
}

/**
 * Builds the dialog model and attaches it to the receiver presentation model, so a parent model
 * gets a child dialog model in one call.
 */
fun PresentationModel.cancelCourierDialogPm(
    barcode: String,
    itemCode: Int,
    analyticsManager: AnalyticsManager,
    deliveryRepository: DeliveryRepository,
    trackedItemDetailLocalStorage: TrackedItemDetailLocalTemporaryStorage,
    freeDeliveryService: FreeDeliveryService,
): CancelCourierDialogPm {
    val pm = CancelCourierDialogPm(
        barcode,
        itemCode,
        analyticsManager,
        deliveryRepository,
        trackedItemDetailLocalStorage,
        freeDeliveryService,
    )
    pm.attachToParent(this)
    return pm
}
