/*
 * Drives a screen where the user picks shipments to consolidate with an owner shipment, as a
 * reactive presentation model. The view sends actions for the owner barcode, the selection, item
 * toggles, confirm and refresh, and these update the owner barcode, selected barcodes and loaded
 * deliveries states. Any change to deliveries or selection rebuilds the item view models, the
 * consolidated count, the remaining count and the selection flag. Items and the error state are
 * then combined into one UiData for the view. Loading waits for an owner barcode, fetches
 * deliveries from the repository and maps failures into an Error value.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.delivery.ConsolidatedChooserService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository
import ru.welreza.android.utils.extensions.anyMatches
import ru.welreza.core.rx.throttleFirst
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * chooserService supplies the item limits and consolidation rules used when items are built and
 * when taps on disabled items are explained.
 */
class ConsolidatedDeliveriesChoosingPm(
    private val repository: ConsolidatedDeliveryRepository,
    private val analytics: AnalyticsManager,
    private val chooserService: ConsolidatedChooserService
) : ScreenPresentationModel() {

    /**
     * UiData error kind: NONE unless the last load result had ERROR status, CONNECTION_ERROR for a
     * ConnectionException, SERVICE_ERROR for any other error.
     */
    enum class Error {
        NONE,
        SERVICE_ERROR,
        CONNECTION_ERROR
    }

    /**
     * data stays null until items have been built once, so the view can tell "not loaded" from an
     * empty list; equal pairs are compared by value and not republished.
     */
    data class UiData(
        val data: List<ConsolidateDeliveryItemVM>?,
        val error: Error
    )

    private val ownerBarcodeAction = Action<String>()
    private val selectionAction = Action<Set<String>>()
    private val itemsFilterAction = Action<Unit>()
    private val itemToggleAction = Action<ConsolidateDeliveryItemVM>()
    private val refreshAction = Action<Unit>()

    private val uiDataState = State<UiData>()
    private val hasSelectionState = State(false)
    /**
     * Starts at maxItems and is overwritten with the consolidated count on every item rebuild;
     * remainingCountState follows it.
     */
    private val totalCountState = State(chooserService.maxItems)
    private val initialCountState = State(chooserService.maxItems)
    private val remainingCountState = State(0)
    private val listRefreshCommand = Command<Unit>()
    private val pickCommand = Command<Int>()
    private val warningCommand = Command<Int>()
    private val confirmedListCommand = Command<List<ConsolidateDeliveryItemVM>>()
    private val firstScreenState by savedState(true)

    private val itemsState = State<List<ConsolidateDeliveryItemVM>>()
    private val errorState = State(Error.NONE)

    private val ownerBarcodeState = State<String>()
    /**
     * Starts empty, which the non-null reads in updateSelectedBarcodes and buildItemViewModels
     * rely on.
     */
    private val selectedBarcodesState = State<Set<String>>(emptySet())
    private val deliveriesState = State<List<ConsolidatedDeliveryItem>>()

    /**
     * All chains are bound first, so the load request fired at the end already has its subscriber.
     */
    override fun performCreate() {
        super.performCreate()
        bindDataActions()
        bindStateUpdates()
        bindViewActions()

        loadAction.accept()
    }

    override val defaultAction = Action<Unit>()
    private val loadAction = Action<Unit>()

    private fun bindDataActions() {
        // Only asks the view to refresh its list; reloading data goes through refreshAction
        // instead.
        defaultAction.observable bindTo ::onRefreshRequested
        ownerBarcodeAction.observable bindTo ::onOwnerBarcodeChanged
        // Bound before the merge below, so a new selection is stored before the owner is re-added.
        selectionAction.observable bindTo ::setSelectedBarcodes
        // Whenever the selection or the owner barcode emits and an owner is known, the owner
        // barcode is put back into the set, so it stays selected even if the view sends a
        // selection without it.
        Observable.merge(
            selectionAction.observable,
            ownerBarcodeState.observable
        )
            .filter { hasOwnerBarcode() }
            .bindTo(::addOwnerBarcodeToSelection)

        refreshAction.observable bindTo ::onConfirmClicked
        // Confirm: the checked item view models are sent to the view; this needs itemsState to
        // have been built at least once.
        itemsFilterAction
            .observable
            .throttleFirst()
            .map { selectedItems() }
            .bindTo(::onSelectedListChanged)

        // Throttled taps go to onShipmentClicked, which reacts only to items whose isEnabled is
        // false.
        itemToggleAction
            .observable
            .throttleFirst()
            .bindTo(::onShipmentClicked)

        // Unthrottled path that flips the tapped item's check mark and stores the result; items
        // whose isEnabled is false are dropped here.
        itemToggleAction
            .observable
            .filter { it.isEnabled }
            .map { it.copy(isChecked = !it.isChecked) }
            .bindTo(::onItemStateChanged)

        // A failed load is reported and the chain resubscribes to wait for the next load request
        loadAction.observable
            .flatMapSingle { firstOwnerBarcode() }
            .switchMap(::loadDeliveriesFor)
            .doOnError { onLoadError(it) }
            .retry()
            .bindTo(::onDeliveriesLoaded)
    }

    private fun onRefreshRequested(it: Unit) {
        listRefreshCommand.accept()
    }

    private fun onOwnerBarcodeChanged(it: String) {
        ownerBarcodeState.accept(it)
    }

    /**
     * Tells the user why a disabled item cannot be picked. When consolidating everything is
     * allowed, it warns with minItems. Otherwise it sends pickCommand with maxItems, but only for
     * an overweight item.
     */
    private fun onShipmentClicked(shipmentItem: ConsolidateDeliveryItemVM) {
        if (!shipmentItem.isEnabled) {
            if (chooserService.canConsolidateAll(selectedBarcodesState.value)) {
                warningCommand.accept(chooserService.minItems)
            } else {
                if (shipmentItem.isOverWeight) pickCommand.accept(chooserService.maxItems)
            }
        }
    }

    private fun onItemStateChanged(vm: ConsolidateDeliveryItemVM) {
        updateSelectedBarcodes(vm)
    }

    /**
     * Copies the current set so the state gets a new instance. Adding a present barcode or
     * removing a missing one leaves the contents unchanged but still re-emits, which rebuilds the
     * items.
     */
    private fun updateSelectedBarcodes(vm: ConsolidateDeliveryItemVM) {
        val set = selectedBarcodesState.value!!.toMutableSet()
        if (vm.isChecked) set.add(vm.item.barcode)
        else set.remove(vm.item.barcode)
        selectedBarcodesState.accept(set)
    }

    private fun firstOwnerBarcode(): SingleSource<String> {
        // Emits the first owner barcode the state provides, so a load requested before the view
        // sets one waits for it.
        return ownerBarcodeState.observable.firstOrError()
    }

    private fun loadDeliveriesFor(barcode: String): ObservableSource<NetworkData<List<ConsolidatedDeliveryItem>>> {
        // Wrapped as an Observable for the switchMap in the load chain, where a newer load request
        // drops the result of one still running.
        return repository.getConsolidateDeliveryItems(barcode).toObservable()
    }

    private fun hasOwnerBarcode() = ownerBarcodeState.hasValue()

    private fun onLoadError(e: Throwable) {
        handleCommonErrorWithDefaults(e)
    }

    /**
     * Missing data becomes an empty list, so items are rebuilt even on failure. Example: status
     * ERROR with a ConnectionException gives CONNECTION_ERROR; any non-ERROR status gives NONE
     * whatever error is attached.
     */
    private fun onDeliveriesLoaded(result: NetworkData<List<ConsolidatedDeliveryItem>>) {
        deliveriesState.accept(result.data ?: listOf())
        errorState.accept(
            when {
                result.status != NetworkData.Status.ERROR -> Error.NONE
                result.error is ConnectionException -> Error.CONNECTION_ERROR
                result.error is MobileApiException -> Error.SERVICE_ERROR
                else -> Error.SERVICE_ERROR
            }
        )
    }

    /**
     * Reads the owner barcode with !!, relying on the hasOwnerBarcode filter placed before it.
     */
    private fun addOwnerBarcodeToSelection(t: Any) {
        val set = selectedBarcodesState.valueOrNull?.toMutableSet() ?: mutableSetOf()
        set.add(ownerBarcodeState.value!!)
        selectedBarcodesState.accept(set)
    }

    private fun setSelectedBarcodes(selectedBarcodes: Set<String>) {
        selectedBarcodesState.accept(selectedBarcodes)
    }

    private fun onConfirmClicked(t: Unit) {
        loadAction.accept()
    }

    private fun selectedItems(): List<ConsolidateDeliveryItemVM> {
        return itemsState.value!!.filter { it.isChecked }
    }

    private fun onSelectedListChanged(list: List<ConsolidateDeliveryItemVM>) {
        confirmedListCommand.accept(list)
    }

    /**
     * Chain: deliveries or selection rebuild the items and total count; the total count sets the
     * remaining count; items set hasSelection; items or error form the UiData.
     */
    private fun bindStateUpdates() {
        Observable.merge(
            deliveriesState.observable,
            selectedBarcodesState.observable
        ).bindTo(::buildItemViewModels)

        totalCountState
            .observable
            .bindTo(::updateRemainingCount)

        itemsState
            .observable
            .bindTo(::updateSelectedCount)

        Observable.merge(
            itemsState.observable,
            errorState.observable
        ).map(::combineUiData)
            .distinctUntilChanged()
            .bindTo(::publishUiData)
    }

    /**
     * The parameter is only a trigger. totalCountState is written first so the weight comparison
     * below reads the fresh count.
     */
    private fun buildItemViewModels(t: Any) {
        val deliveries = deliveriesState.valueOrNull ?: listOf()
        val selectedBarcodes = selectedBarcodesState.valueOrNull ?: setOf()
        totalCountState.accept(chooserService.countConsolidated<ConsolidatedDeliveryItem>(deliveries, selectedBarcodes))
        val canConsolidateAll = chooserService.canConsolidateAll(selectedBarcodes)
        itemsState.accept(
            deliveries.map { shipment ->
                val selected = selectedBarcodesState.value!!.anyMatches { barcode ->
                    barcode == shipment.barcode
                }
                val isOwner = shipment.barcode == shipment.ownerBarcode
                val overWeight = shipment.weight > totalCountState.value!!
                // Example with canConsolidateAll false and a total count of 3: an unselected,
                // non-owner shipment of weight 5 is over weight, so it is not disabled and is
                // flagged as over weight. One of weight 2 is disabled. Owner and selected
                // shipments are always both checked and disabled.
                val disabled = isOwner || selected || (!canConsolidateAll && !overWeight)
                ConsolidateDeliveryItemVM(
                    shipment,
                    selected || isOwner,
                    disabled,
                    !selected && overWeight
                )
            })
    }

    private fun updateRemainingCount(count: Int) {
        // Example: with maxItems 10 and a consolidated count of 4, the remaining count is 6.
        remainingCountState.accept(chooserService.maxItems - count)
    }

    private fun updateSelectedCount(listOfShipments: List<ConsolidateDeliveryItemVM>) {
        // Counts checked items, the owner included, and lets chooserService decide whether that
        // number is enough to consolidate.
        hasSelectionState.accept(chooserService.canConsolidate(listOfShipments.count { it.isChecked }))
    }

    private fun combineUiData(it: Any): UiData {
        // errorState starts at NONE, so its value is present here; items may still be null.
        return UiData(itemsState.valueOrNull, errorState.value!!)
    }

    private fun publishUiData(data: UiData) {
        uiDataState.accept(data)
    }

    private fun bindViewActions() {
        // The flag is kept with savedState, so the open-screen event is sent only while it is
        // still true, and then it is cleared.
        if (firstScreenState.value!!) {
            analytics.reportTimedEvent(ANALYTICS_ACTION_SHIPMENTS, ANALYTICS_TARGET_SELF, ANALYTICS_LABEL_OPEN_SCREEN)
            firstScreenState.accept(false)
        }

        refreshAction
            .observable
            .bindTo(::trackRefreshClick)

        // isChecked is read before the flip, so a checked item reports the exclude label and an
        // unchecked one the add label.
        itemToggleAction
            .observable
            .throttleFirst()
            .map { it.isChecked }
            .bindTo(::trackToggleClick)

        itemsFilterAction
            .observable
            .throttleFirst()
            .bindTo(::trackConfirmClick)
    }

    private fun trackRefreshClick(it: Unit) {
        analytics.reportTimedEvent(
            ANALYTICS_ACTION_SHIPMENTS,
            ANALYTICS_LABEL_REFRESH,
            ANALYTICS_EVENT_TAP
        )
    }

    private fun trackToggleClick(t: Boolean) {
        analytics.reportTimedEvent(
            ANALYTICS_ACTION_SHIPMENTS,
            if (t) ANALYTICS_LABEL_TOGGLE_EXCLUDE
            else ANALYTICS_LABEL_TOGGLE_ADD,
            ANALYTICS_EVENT_TAP
        )
    }

    private fun trackConfirmClick(it: Unit) {
        analytics.reportTimedEvent(
            ANALYTICS_ACTION_SHIPMENTS,
            ANALYTICS_LABEL_CONFIRM,
            ANALYTICS_EVENT_TAP
        )
    }

    /**
     * Getters expose the actions the view sends and the states and commands it observes.
     */
    fun getListRefreshCommand() = listRefreshCommand

    fun getRefreshAction() = refreshAction

    fun getConfirmedListCommand() = confirmedListCommand

    fun getInitialCountState() = initialCountState

    fun getItemsFilterAction() = itemsFilterAction

    fun getOwnerBarcodeAction() = ownerBarcodeAction

    fun getSelectionAction() = selectionAction

    fun getItemToggleAction() = itemToggleAction

    fun getRemainingCountState() = remainingCountState

    fun getUiDataState() = uiDataState

    fun getTotalCountState() = totalCountState

    fun getWarningCommand() = warningCommand

    fun getPickCommand() = pickCommand

    fun getHasSelectionState() = hasSelectionState

    /**
     * Analytics category, label and event values passed to reportTimedEvent.
     */
    private companion object {
        const val ANALYTICS_ACTION_SHIPMENTS = "Экран \"Посылки\""
        const val ANALYTICS_TARGET_SELF = "self"
        const val ANALYTICS_LABEL_OPEN_SCREEN = "открытие_экрана"
        const val ANALYTICS_LABEL_REFRESH = "кнопка \"Обновить\""
        const val ANALYTICS_LABEL_TOGGLE_EXCLUDE = "переключатель \"Исключить посылку\""
        const val ANALYTICS_LABEL_TOGGLE_ADD = "переключатель \"Добавить посылку\""
        const val ANALYTICS_LABEL_CONFIRM = "кнопка \"Подтвердить список\""
        const val ANALYTICS_EVENT_TAP = "тап"
    }
}
