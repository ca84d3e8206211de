/*
 * Loads the consolidated-delivery items for the tracked item and exposes their barcodes only when
 * there are several. Each non-null trackingDescription is pushed into trackingNumberAction and
 * fetched through the repository, and the resulting list fills itemsState. The list's size drives
 * multipleItemsState, and listState combines both states into the barcode list.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryOrderedItem

class ConsolidatedFeaturePm(
    private val itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val consolidatedDeliveryRepository: ConsolidatedDeliveryRepository,
) : ScreenPresentationModel() {

    private val trackingNumberAction = Action<String>()
    val multipleItemsState = State(false)
    val openCommand = Command<Any>()

    private val itemsState = State<List<ConsolidatedDeliveryOrderedItem>>()
    val listState = Observable
        .merge(itemsState.observable, multipleItemsState.observable)
        .toState { buildItemsList(it) }

    /**
     * Example: one loaded item gives multipleItemsState false and an empty list, three items give
     * their three barcodes, and no loaded items also give an empty list.
     */
    private fun buildItemsList(value: Any): List<String> =
        if (multipleItemsState.value) {
            itemsState.valueOrNull?.map { it.barcode }
        } else {
            null
        }.orEmpty()

    override fun performCreate() {
        super.performCreate()
        observeTrackedItem()
        loadItems()
        observeItemsCount()
    }

    private fun loadItems() {
        // switchMap drops a running request when a new number arrives. Errors go to the common
        // handler, and retry then resubscribes so that later numbers still load. Responses without
        // data are skipped.
        trackingNumberAction.observable
            .switchMap(::fetchDeliveries)
            .doOnError(::handleLoadError)
            .filter(::hasPayload)
            .retry()
            .map(::extractItems)
            .untilDestroy(::updateItems)
    }

    /**
     * data is non-null here because hasPayload filters out responses without data upstream.
     */
    private fun extractItems(networkData: NetworkData<List<ConsolidatedDeliveryOrderedItem>>): List<ConsolidatedDeliveryOrderedItem> =
        networkData.data!!

    private fun updateItems(list: List<ConsolidatedDeliveryOrderedItem>) {
        itemsState.acceptValue(list)
    }

    private fun fetchDeliveries(trackingNumber: String) =
        consolidatedDeliveryRepository.getOrderedConsolidatedDelivery(trackingNumber).toObservable()

    private fun handleLoadError(error: Throwable) {
        handleCommonErrorWithDefaults(error)
    }

    private fun hasPayload(networkData: NetworkData<List<ConsolidatedDeliveryOrderedItem>>) = networkData.data != null

    private fun observeTrackedItem() {
        itemObservable.untilDestroy(::bindTrackingNumber)
    }

    private fun bindTrackingNumber(trackedItem: DetailedTrackedItemViewModel) {
        // A null trackingDescription starts no request and keeps the current items.
        trackedItem.trackingDescription?.also { trackingNumber ->
            trackingNumberAction.acceptValue(trackingNumber)
        }
    }

    private fun observeItemsCount() {
        // multipleItemsState only emits when the flag flips, e.g. going from two items to three
        // emits nothing new here.
        itemsState.observable
            .map { it.size > 1 }
            .distinctUntilChanged()
            .untilDestroy(::updateMultiple)
    }

    private fun updateMultiple(multiple: Boolean) {
        multipleItemsState.acceptValue(multiple)
    }
}
