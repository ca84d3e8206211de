/*
 * Drives a screen that combines several shipments of one owner into a single delivery. It loads
 * the owner's shipments and tracks which ones are checked. From the checked barcodes it fetches a
 * delivery schedule and a combined price, then creates the order and routes it by payment type.
 * Inputs arrive as Actions and results leave as States and openScreenCommand, with private Actions
 * chaining the stages together. itemsState is the central shared state: selectedIdsState and
 * multipleSelectedState are derived from it and read by the request pipelines. performCreate must
 * wire every subscription before it pushes the owner barcode that starts the first load.
 */
package com.norroria.welreza.client.android.ui.delivery

import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidateDeliveryItemVM
import io.reactivex.Observable
import io.reactivex.Single
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem
import ru.welreza.entities.ti.DeliveryOrder
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.ti.DeliveryType
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.skipWhileInProgress
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * ownerBarcode is kept in ownerBarcodeState, and deliveryType decides whether the initial load
 * runs at all.
 */
class ConsolidateDeliveryFeaturePm(
    ownerBarcode: String,
    private val deliveryType: DeliveryType,
    private val repository: ConsolidatedDeliveryRepository,
) : ScreenPresentationModel() {

    val openScreenActionGetter: Action<Unit> = Action()
    /**
     * Forwarded unchanged into selectionChangedAction, so a list pushed here replaces itemsState
     * and triggers new schedule and price requests.
     */
    val selectedShipmentsAction = Action<List<ConsolidateDeliveryItemVM>>()
    val checkedItemsOpenAction = Action<Unit>()
    val submitRequestAction = Action<ConsolidateDeliveryRequestData>()
    val itemChangeAction = Action<ConsolidateDeliveryItemVM>()

    val paymentSumAction = Action<BigDecimal>()
    val onlinePaymentAction = Action<DeliveryOrder>()
    val cashPaymentAction = Action<DeliveryOrder>()
    /**
     * Internal stages. selectionChangedAction fans out to itemsState, the banner flag and these
     * two request Actions, while initialLoadAction starts the shipment load.
     */
    private val scheduleRequestAction = Action<List<String>>()
    private val initialLoadAction = Action<String>()
    private val priceRequestAction = Action<List<String>>()
    private val selectionChangedAction = Action<List<ConsolidateDeliveryItemVM>>()

    val consolidateAvailableState: State<Boolean> = State(false)
    val checkedItemsListVisibleState = State(false)
    val itemsState = State<List<ConsolidateDeliveryItemVM>>()
    val paymentAmountState = State<BigDecimal>()

    val progressState = State<Boolean>()
    val scheduleState = State<DeliverySchedule>()
    val needToShowScheduleReduceBannerState = State(false)
    /**
     * Holds the constructor barcode so ownerBarcode() and selectedBarcode() can read it later.
     */
    private val ownerBarcodeState: State<String> = State(ownerBarcode)

    /**
     * Set only by the initial load, holding every loaded shipment unchecked, and read only when
     * computing consolidateAvailableState.
     */
    private val selectedShipmentsState: State<List<ConsolidateDeliveryItemVM>> = State()
    private val totalPriceState: State<BigDecimal> = State()
    /**
     * Barcodes of checked items, recomputed on each itemsState change; the price and order
     * requests read its current value instead of their own arguments.
     */
    private val selectedIdsState = itemsState.observable.toState { collectCheckedItemIds(it) }
    /**
     * True only when more than one barcode is checked, and false until then.
     */
    val multipleSelectedState = selectedIdsState.observable.toState(false) { hasMultipleItems(it) }

    val openScreenCommand = Command<ConsolidatedDeliveryOpenScreenData>()

    private fun hasMultipleItems(list: List<String>): Boolean = list.size > 1

    private fun loadDeliveryObservable(ownerBarcode: String): Observable<NetworkData<List<ConsolidatedDeliveryItem>>> =
        repository
            .getConsolidateDeliveryItems(ownerBarcode)
            .toObservable()

    private fun handleLoadError(it: Throwable) {
        handleCommonError(it)
    }

    /**
     * A null data payload gives an empty list, and each loaded shipment starts unchecked, enabled
     * and not over weight.
     */
    private fun extractNetworkList(it: NetworkData<List<ConsolidatedDeliveryItem>>): List<ConsolidateDeliveryItemVM> =
        it.data?.map { item -> ConsolidateDeliveryItemVM(item, isChecked = false, isEnabled = true, isOverWeight = false) } ?: emptyList()

    private fun applyLoadedShipments(it: List<ConsolidateDeliveryItemVM>) {
        acceptValue(selectedShipmentsState, it)
    }

    private fun subscribeToOpenScreenActions() {
        // Opens the screen with only the owner barcode and an empty shipment list.
        untilDestroy(
            openScreenActionGetter
                .observable
                .map { selectedBarcode(it) },
        ) { openScreenWithBarcode(it) }
        // throttleClicks limits repeated taps; the command carries the owner barcode plus the
        // barcodes of the items checked at tap time.
        untilDestroy(
            checkedItemsOpenAction
                .observable
                .throttleClicks()
                .map { filterCheckedItems(it) },
        ) { openConsolidatedScreen(it) }
        untilDestroy(
            selectedShipmentsAction
                .observable,
        ) { updateSelectedShipments(it) }
        // Changes arriving before itemsState has a value are dropped, because replaceChangedItem
        // reads itemsState.value directly.
        untilDestroy(
            itemChangeAction
                .observable
                .filter { hasLoadedItems(it) }
                .map { changedItem -> replaceChangedItem(changedItem) },
        ) { openScreenWithItems(it) }
    }

    private fun openConsolidatedScreen(list: List<ConsolidateDeliveryItemVM>) {
        acceptValue(
            openScreenCommand,
            ConsolidatedDeliveryOpenScreenData(ownerBarcode(), list.map { it.item.barcode }),
        )
    }

    private fun ownerBarcode(): String = ownerBarcodeState.value

    private fun updateSelectedShipments(selectedShipments: List<ConsolidateDeliveryItemVM>) {
        acceptValue(selectionChangedAction, selectedShipments)
    }

    /**
     * The argument is unused; only whether itemsState holds a value matters.
     */
    private fun hasLoadedItems(vm: ConsolidateDeliveryItemVM): Boolean = itemsState.hasValue()

    /**
     * Items are matched by item.barcode and order is kept; a barcode not in the list leaves it unchanged.
     */
    private fun replaceChangedItem(changeItem: ConsolidateDeliveryItemVM): List<ConsolidateDeliveryItemVM> =
        itemsState.value.map { item ->
            if (item.item.barcode == changeItem.item.barcode) {
                changeItem
            } else {
                item
            }
        }

    private fun openScreenWithItems(it: List<ConsolidateDeliveryItemVM>) {
        acceptValue(selectionChangedAction, it)
    }

    /**
     * Ignores its argument and returns the owner barcode.
     */
    private fun selectedBarcode(unit: Unit): String = ownerBarcodeState.value

    private fun openScreenWithBarcode(barcode: String) {
        acceptValue(
            openScreenCommand,
            ConsolidatedDeliveryOpenScreenData(barcode, emptyList()),
        )
    }

    /**
     * An unset itemsState or a list with nothing checked gives an empty list.
     */
    private fun filterCheckedItems(unit: Unit): List<ConsolidateDeliveryItemVM> =
        itemsState.valueOrNull
            ?.filter { it.isChecked }
            .orEmpty()

    @Suppress("LongMethod")
    private fun subscribeForApiRequests() {
        // retry() resubscribes after an error, so later selections still fetch a schedule; the
        // request that failed produces no schedule.
        untilDestroy(
            scheduleRequestAction
                .observable
                .flatMapSingle { list -> repository.getConsolidatedDelivery(list) }
                .doOnError { handleRequestError(it) }
                .retry(),
        ) { storeDeliverySchedule(it) }
        // Drops submits while progressState is true, which bindProgress in
        // requestConsolidatedOrder sets around the call. On error, handlePaymentError resets
        // progress to false before the common handler, and retry() keeps the pipeline alive for
        // the next submit.
        untilDestroy(
            submitRequestAction
                .observable
                .filter { isRequestReady(it) }
                .skipWhileInProgress(progressState)
                .flatMapSingle { requestConsolidatedOrder(it) }
                .doOnError { handlePaymentError(it) }
                .retry(),
        ) { routePaymentType(it) }
        // Debounce example: selections at 0 ms and 200 ms produce one request at about 500 ms, for
        // the later one. A price is requested only when more than one item is checked, and
        // requestPriceSingle reads selectedIdsState at that moment.
        untilDestroy(
            priceRequestAction
                .observable
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter { isDebounceReady(it) }
                .flatMapSingle { requestPriceSingle(it) }
                .doOnError { handlePriceError(it) }
                .retry(),
        ) { applyTotalPrice(it) }
        // Runs only for the POSTMAN and OMS_POSTMAN delivery types, and switchMap drops a pending
        // load if another barcode arrives. The result goes to selectedShipmentsState, not
        // itemsState.
        untilDestroy(
            initialLoadAction
                .observable
                .filter { isPaymentSupported(it) }
                .switchMap { loadDeliveryObservable(it) }
                .doOnError { handleLoadError(it) }
                .retry()
                .map { extractNetworkList(it) },
        ) { applyLoadedShipments(it) }
    }

    private fun handleRequestError(it: Throwable) {
        handleCommonError(it)
    }

    private fun storeDeliverySchedule(it: DeliverySchedule) {
        acceptValue(scheduleState, it)
    }

    /**
     * Checks only that selectedIdsState has a value, so an empty barcode list still passes.
     */
    private fun isRequestReady(it: ConsolidateDeliveryRequestData): Boolean = selectedIdsState.hasValue()

    private fun handlePaymentError(it: Throwable) {
        acceptValue(progressState, false)
        handleCommonError(it)
    }

    /**
     * CASH and ONLINE orders go to separate outgoing Actions for the screen to handle.
     */
    private fun routePaymentType(pair: Pair<DeliveryPaymentType, DeliveryOrder>) {
        val (paymentType, item) = pair
        when (paymentType) {
            DeliveryPaymentType.CASH -> acceptValue(cashPaymentAction, item)
            DeliveryPaymentType.ONLINE -> acceptValue(onlinePaymentAction, item)
        }
    }

    private fun isDebounceReady(list: List<String>): Boolean =
        selectedIdsState.hasValue() && multipleSelectedState.value

    /**
     * The list argument is ignored. bindProgress drives progressState while the price call runs,
     * which also makes submits be skipped meanwhile.
     */
    private fun requestPriceSingle(list: List<String>): Single<BigDecimal> =
        repository
            .getConsolidatedDeliveryPrice(selectedIdsState.value)
            .bindProgress(progressState.consumer)

    private fun handlePriceError(it: Throwable) {
        handleCommonError(it)
    }

    private fun applyTotalPrice(it: BigDecimal) {
        // The price is stored for applyPaymentAmount and also emitted to paymentSumAction
        // subscribers.
        acceptValue(totalPriceState, it)
        acceptValue(paymentSumAction, it)
    }

    /**
     * The barcode argument is ignored; only the constructor deliveryType decides.
     */
    private fun isPaymentSupported(it: String): Boolean =
        setOf(DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN).contains(
            deliveryType,
        )

    private fun subscribeToSelectionState() {
        // Recomputed whenever either list changes, but only once the initial load has set
        // selectedShipmentsState.
        untilDestroy(
            Observable
                .merge(selectedShipmentsState.observable, itemsState.observable)
                .filter { selectedShipmentsState.hasValue() }
                .map { pairSelectionWithItems(it) },
        ) {
            applySelectionState(it)
        }
        // Three separate subscriptions on the same selectionChangedAction list update itemsState,
        // the banner flag and the schedule and price requests.
        untilDestroy(selectionChangedAction.observable) { applyLoadedItems(it) }
        untilDestroy(
            selectionChangedAction
                .observable
                .map { filterSelectedItems(it) },
        ) {
            updateCanConsolidate(it)
        }
        untilDestroy(
            selectionChangedAction
                .observable
                .map { collectSelectedItemIds(it) },
        ) {
            dispatchLoadedShipments(it)
        }
        // combineLatest waits for a first price; after that, either a new price or a change in
        // multiple selection re-evaluates the shown amount.
        val amountObservable = totalPriceState.observable
        val selectedMultiple = multipleSelectedState.observable
        untilDestroy(
            Observable
                .combineLatest(amountObservable, selectedMultiple, ::pairPriceWithFlag),
        ) { applyPaymentAmount(it) }
    }

    private fun hasItemsDueWithinDays(list: List<ConsolidateDeliveryItemVM>): Boolean =
        list.any { isDueWithinFiveDays(it) }

    /**
     * Strictly less than five, so 4 days left counts and 5 does not.
     */
    private fun isDueWithinFiveDays(it: ConsolidateDeliveryItemVM): Boolean = DateTimeUtils.instance.daysUntil(it.item.endStorageDate) < 5

    private fun pairSelectionWithItems(list: List<ConsolidateDeliveryItemVM>): Pair<List<ConsolidateDeliveryItemVM>, List<ConsolidateDeliveryItemVM>?> =
        selectedShipmentsState.value to itemsState.valueOrNull

    private fun applySelectionState(pair: Pair<List<ConsolidateDeliveryItemVM>, List<ConsolidateDeliveryItemVM>?>) {
        val (selectedShipments, characters) = pair
        // True only when itemsState is unset or empty and at least two shipments were loaded. For
        // example, three loaded shipments with no items yet give true, while any non-empty
        // itemsState gives false.
        if (characters.isNullOrEmpty() && selectedShipments.size >= 2) {
            acceptValue(consolidateAvailableState, true)
        } else {
            acceptValue(consolidateAvailableState, false)
        }
    }

    private fun applyLoadedItems(it: List<ConsolidateDeliveryItemVM>) {
        acceptValue(itemsState, it)
        // The list stays visible whenever it has any item, checked or not.
        acceptValue(checkedItemsListVisibleState, it.isNotEmpty())
    }

    private fun collectCheckedItemIds(checkboxItems: List<ConsolidateDeliveryItemVM>): List<String> =
        checkboxItems.filter { it.isChecked }.map { it.item.barcode }

    private fun filterSelectedItems(selectedItems: List<ConsolidateDeliveryItemVM>): List<ConsolidateDeliveryItemVM> =
        selectedItems.filter { it.isChecked }

    private fun collectSelectedItemIds(selectedItems: List<ConsolidateDeliveryItemVM>): List<String> =
        selectedItems.filter { it.isChecked }.map { it.item.barcode }

    /**
     * Sets the banner flag when any checked item has less than five days of storage left.
     */
    private fun updateCanConsolidate(list: List<ConsolidateDeliveryItemVM>) {
        acceptValue(
            needToShowScheduleReduceBannerState,
            hasItemsDueWithinDays(list),
        )
    }

    /**
     * The same checked barcodes drive both the schedule request and the price request.
     */
    private fun dispatchLoadedShipments(list: List<String>) {
        acceptValue(scheduleRequestAction, list)
        acceptValue(priceRequestAction, list)
    }

    private fun pairPriceWithFlag(price: BigDecimal, isConsolidate: Boolean): Pair<BigDecimal, Boolean> =
        price to isConsolidate

    /**
     * The amount is shown only while more than one item is checked; otherwise paymentAmountState
     * is cleared. For example, unchecking down to one item hides the last price.
     */
    private fun applyPaymentAmount(pair: Pair<BigDecimal, Boolean>) {
        val (sum, isConsolidateAvailable) = pair
        if (isConsolidateAvailable) {
            acceptValue(paymentAmountState, sum)
        } else {
            paymentAmountState.reset()
        }
    }

    /**
     * The order pairs the requested payment type with the created order, so routePaymentType can
     * pick the outgoing Action.
     */
    private fun requestConsolidatedOrder(requestData: ConsolidateDeliveryRequestData): Single<Pair<DeliveryPaymentType, DeliveryOrder>> =
        repository
            .createConsolidatePostmanDelivery(
                shpiList = selectedIdsState.value,
                date = requestData.deliveryDate,
                gate = requestData.gate,
                stage = requestData.stage,
                comment = requestData.comment,
                paymentType = requestData.paymentType,
                cardUid = requestData.cardUid,
            ).bindProgress(progressState.consumer)
            .map { order ->
                requestData.paymentType to order
            }

    override fun performCreate() {
        super.performCreate()
        subscribeToOpenScreenActions()
        subscribeForApiRequests()
        subscribeToSelectionState()
        // The subscriptions above are set up before the barcode is pushed, so the load pipeline is
        // already listening when it arrives.
        acceptValue(initialLoadAction, ownerBarcode())
    }

    companion object
}
