/*
 * Turns a stream of tracked items into the barcode section's state and handles its share and copy
 * actions. The latest item is cached in itemState, and visibility, the dismiss flag and the pep
 * flag are derived states. barcodeState merges all four streams and rebuilds a
 * BarcodeDelegate.Data from their current values on each emission. The share and copy commands
 * read the cached item's tracking code, so they stay silent until the first item arrives.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

import io.reactivex.Observable

import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.action

import ru.welreza.android.domain.helper.ClipboardHelper
import ru.welreza.android.repository.SettingsRepository

/**
 * Shows user barcode for delivery
 */
class BarcodeFeaturePm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val clipboardHelper: ClipboardHelper,
    private val settingsRepository: SettingsRepository
) : SugaredPresentationModel() {

    /**
     * This state has no initial value, so valueOrNull is null until itemObservable emits, and the
     * consumers below filter on that.
     */
    private val itemState = itemObservable.toState { it }

    val dismissAction = action<Boolean>()

    val pepAction = action<Boolean>()

    val shareAction = action<Unit>()

    /**
     * Each share action emits the current item's trackingCode for the view to share.
     */
    val shareCommand = shareAction.observable.filter { itemState.valueOrNull != null }.toCommand { itemState.value.trackingCode }

    val copyAction = action<Unit>()

    /**
     * The command fires only when copyText returns true, so a failed copy produces no emission.
     */
    val copyCommand = copyAction.observable
            .filter { itemState.valueOrNull != null }
            .filter { clipboardHelper.copyText("Barcode", itemState.value.trackingCode) }
            .toCommand { Unit }

    private val visibleState =
        itemState.observable
            .map { item ->
                var isVisible = item.description != null && !item.isHyperDelivery && !item.isRoverDelivery &&
                        (!item.isHyperPartnerDelivery || item.isHyperPartnerFinished) &&
                        !item.isPostmanDelivery && !item.hasOmsDeliveryIssue() &&
                        !item.isCourierDelivery

                // An available, non-pending item is shown even for the delivery types excluded
                // above. For example, a courier delivery that is available and not pending becomes
                // visible.
                isVisible = isVisible || (!item.isPending && item.isAvailable)

                // The settings lookup blocks on every item emission, and when qrIdentityEnabled is
                // true the barcode stays hidden whatever the item.
                isVisible && !settingsRepository.fetchSettings().blockingGet().qrIdentityEnabled
            }
            .toState(false) { it }

    /**
     * This starts as true, so the hint is hidden until dismissAction emits false.
     */
    private val dismissedState = dismissAction.observable.toState(true) { it }

    private val pepState = pepAction.observable.toState(false) { it }

    /**
     * Reading each state's value inside map relies on all of them holding a value: itemState is
     * guarded by the filter, and the others start with defaults. distinctUntilChanged compares
     * Data by equality, so the list is updated only when a field changes.
     */
    val barcodeState =
        Observable.merge(visibleState.observable, itemState.observable, dismissedState.observable, pepState.observable)
            .filter { itemState.valueOrNull != null }
            .map {
                val item = itemState.value
                val isVisibleHint = BarcodeDelegate.Data(
                    isVisible = visibleState.value,
                    itemData = item,
                    barcode = item.description,
                    isVisibleHint = !dismissedState.value && (pepState.value || itemState.valueOrNull?.invoiceInfo?.cashOnDeliveryItems?.isNotEmpty() == true || itemState.valueOrNull?.invoiceInfo?.compulsoryPaymentItems?.isNotEmpty() == true)
                            && !item.isRoverDelivery && !item.isHyperDelivery && !item.isHyperPartnerDelivery && !item.isPostmanDelivery && !item.isCourierDelivery && item.emsBookingInfo == null,
                    showPepHint = pepState.value,
                    showCashOnDeliveryHint = itemState.valueOrNull?.invoiceInfo?.cashOnDeliveryItems?.isNotEmpty() == true,
                    showCompulsoryPaymentHint = itemState.valueOrNull?.invoiceInfo?.compulsoryPaymentItems?.isNotEmpty() == true,
                )
                isVisibleHint
            }
            .distinctUntilChanged()
            .toState { it }
}
