/*
 * Drives the screen for a consolidated delivery tied to one barcode. It loads the user, then the
 * tracked item for that barcode, and turns the item's current delivery into display items:
 * loading, description, progress, payment and cancel. Actions fan out through private actions into
 * repository calls whose results land in states, and merged streams over those states rebuild the
 * items and the payment item whenever delivery info, payment callback or payment button data
 * change. Payment taps either reuse a cached tariff order or request a new one, and the order is
 * then handed to the child payment model or triggers a reload. barcodeAction has to arrive first,
 * because the user load, the tracked-item load and the order and cancel requests all read the
 * saved barcode.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import com.norroria.welreza.client.android.ui.delivery.CancelDeliveryData
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentPm
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.delivery.deliveryPaymentPm
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryCancelItem
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryLoadingItem
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryPaymentItem
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryProgressOMSItem
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryProgressUSSDItem
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryStatusUtils
import com.norroria.welreza.client.android.ui.delivery.toDeliveryPaymentKindType
import com.norroria.welreza.client.android.ui.delivery.toPaymentMethod
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.tracking.details.AgreementSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.bindAgreementSection
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.delegates.ConsolidatedDeliveryData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.ReadOnlyProperty
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.skipWhileInProgress
import me.soldavio.rxpm.state.CustomBundle
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.delivery.AgreementsService
import ru.welreza.android.domain.helper.TimeHelper
import ru.welreza.android.domain.payments.PaymentService
import ru.welreza.android.domain.preferences.PaymentMethodPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.domain.repository.TrackedItemRepository
import ru.welreza.android.domain.repository.UsersRepository
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.utils.extensions.nullIf
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.payment.PaymentCallbackUrl
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.CommonDeliveryInfo.Companion.isPaid
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * paymentMethodPreferences and agreementsService are not kept as fields; they are only handed to
 * the child models built during construction.
 */
class ConsolidatedDeliveryPm(
    private val analyticsManager: AnalyticsManager,
    private val crashlyticsManager: CrashlyticsManager,
    private val trackedItemRepository: TrackedItemRepository,
    private val usersRepository: UsersRepository,
    paymentMethodPreferences: PaymentMethodPreferences,
    private val profileRepository: ProfileRepository,
    private val deliveryRepository: DeliveryRepository,
    private val consolidatedDeliveryRepository: ConsolidatedDeliveryRepository,
    private val paymentCallbacksRepository: PaymentCallbacksRepository,
    private val networkStateManager: NetworkStateManager,
    private val timeHelper: TimeHelper,
    private val stringProvider: StringProvider,
    private val paymentService: PaymentService,
    agreementsService: AgreementsService
) : ScreenPresentationModel() {

    /**
     * Closes the screen through closeScreenCommand. It is also fired internally when the tracked
     * item turns out deleted or its partner delivery canceled.
     */
    override val defaultAction = Action<Unit>()
    val barcodeAction = Action<String>()
    val deliveryTypeAction = Action<DeliveryType>()
    val reloadAction = Action<Unit>()
    val parcelClickAction = Action<ConsolidatedDeliveryData>()
    val paymentButtonAction = Action<Unit>()
    val paymentMethodButtonAction = Action<Unit>()
    val retryAction = Action<Unit>()
    val currentDeliveryTypeAction = Action<Unit>()
    val agreementAction = Action<Unit>()
    val cancelButtonAction = Action<Unit>()
    val selectMethodAction = Action<FullPaymentMethod>()
    /**
     * Private actions chosen by the payment button according to the current delivery type; each
     * one produces a tariff order for tariffOrderAction.
     */
    private val recreatePostmanOrderAction = Action<DeliveryType>()
    private val recreateOmsOrderAction = Action<DeliveryType>()
    /**
     * Carries the delivery type together with the order so the handler can pass both to the child
     * payment model.
     */
    private val tariffOrderAction = Action<Pair<DeliveryType, TariffOrder>>()
    private val loadTrackedItemAction = Action<Unit>()
    private val loadPaymentMethodsAction = Action<Unit>()
    /**
     * Carries the group complexCode of the tracked item; it is accepted each time a non-loading
     * tracked item with a delivery arrives.
     */
    private val loadConsolidatedAction = Action<String>()
    /**
     * Fired right after deliveryInfoState is set, so its handler reads the new delivery when it
     * builds the payment button data.
     */
    private val deliveryInfoLoadedAction = Action<Unit>()
    private val loadUserAction = Action<Unit>()

    val consolidatedDataState = State<List<ConsolidatedDeliveryData>>()
    val progressState = State(false)
    /**
     * Saved and starting as true, so the first build of the items shows the loading item before
     * any tracked-item data arrives.
     */
    private val deliveryInLoadingState by savedState(true)
    private val deliveryPaymentItemState = State<DeliveryPaymentItem>()
    val deliveryItemsState = State<List<Any>>()
    private val deliveryInfoState = State<CommonDeliveryInfo>()
    /**
     * Saved across state restoration, so the screen-open analytics event is logged once rather
     * than on every recreation.
     */
    private val isFirstOpenScreenState by savedState(true)
    /**
     * Saved barcode of the screen's item, starting as null. Construction fails with
     * IllegalArgumentException if the custom bundle cannot store String.
     */
    private val ownerBarcodeState by run<ReadOnlyProperty<Any?, State<String>>> {
        if (!CustomBundle.Types.canSave(String::class.java)) {
            throw IllegalArgumentException(
                "instanceState support only custom types. Type: ${String::class.java} is not supported"
            )
        }
        savedState<String>(null)
    }
    private val paymentMethodsState = State<List<PaymentMethodChoiceAdapter.PaymentMethodItem>>()
    private val paymentButtonDataState = State<PaymentButtonData>()
    /**
     * Saved tariff order of the current delivery, kept only while
     * isCanReusePaymentOrderInDeliveryState is true. The recreate chains return it instead of
     * making a request when reuse is allowed.
     */
    private val cachedDeliveryTariffOrderState by run<ReadOnlyProperty<Any?, State<TariffOrder>>> {
        if (!CustomBundle.Types.canSave(TariffOrder::class.java)) {
            throw IllegalArgumentException(
                "instanceState support only custom types. Type: ${TariffOrder::class.java} is not supported"
            )
        }
        savedState<TariffOrder>(null)
    }
    /**
     * Recomputed for every delivery info; false until the first one arrives.
     */
    private val isCanReusePaymentOrderInDeliveryState by savedState(false)
    private val paymentCallbackState = State<PaymentCallback>()
    /**
     * Filled from the user storage timestamp; loadTrackedItemAction is ignored until this state
     * holds a value.
     */
    private val userIdState = State<Long>()
    private val trackedItemDataState = State<NetworkData<TrackedItemDetail>>()

    val openParcelCommand = Command<String>()
    val deliveryTypeCommand = Command<DeliveryType>()
    val closeScreenCommand = Command<Unit>()
    val screenResultCommand = Command<Boolean>()

    val cancelDeliveryDialog = dialogControl<Unit, Boolean>()
    val errorDialog = dialogControl<Unit, Unit>()

    /**
     * Attached to this model so it shares its lifecycle. Its last selected method, payment button
     * state and current delivery type are read and written throughout this class.
     */
    val combinedDeliveryPaymentMethodPm: CombinedDeliveryPaymentMethodPm =
        CombinedDeliveryPaymentMethodPm(
            analyticsManager = analyticsManager,
            paymentMethodPreferences = paymentMethodPreferences
        ).also { it.attachToParent(this) }
    /**
     * Supplies the noPayment, close, pay, postman-pay and hyper-partner-pay actions consumed
     * below, and receives tariff orders through handleTariffOrder.
     */
    val deliveryPaymentPm: DeliveryPaymentPm = deliveryPaymentPm()

    val agreementSectionPm: AgreementSectionPm = bindAgreementSection(agreementsService)

    companion object {
        // Types allowed for navigation through deliveryTypeCommand; narrower than
        // isSupportedDeliveryType, which also accepts HYPER.
        private val DELIVERY_TYPES = listOf(DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN)
    }

    /**
     * subscribeForAnalytics reads and then clears isFirstOpenScreenState, so the open event fires
     * only on the first creation and not after a restore.
     */
    override fun onCreate() {
        super.onCreate()
        subscribeForDeliveryData()
        subscribeForDeliveryItems()
        subscribeForPaymentDeliveryPurposes()
        subscribeForCancelDeliveryPurposes()
        subscribeForAnalytics()
    }

    private fun subscribeForDeliveryItems() {
        // The emitted values are ignored. Each emission from any of the four states rebuilds the
        // whole list from their current values.
        Observable.merge<Any>(
            deliveryInLoadingState.observable,
            deliveryInfoState.observable,
            deliveryPaymentItemState.observable,
            paymentCallbackState.observable
        )
            .map { createDeliveryItems() }
            .subscribeFunction { list -> acceptValue(deliveryItemsState, list) }
    }

    private fun createDeliveryItems(): List<Any> {
        val list = ArrayList<Any>()
        // The loading item appears only while loading and before any delivery info exists. After a
        // reload, a LOADING emission keeps the old info visible instead of showing a spinner.
        if (deliveryInLoadingState.value && !deliveryInfoState.hasValue()) {
            list.add(DeliveryLoadingItem())
        }
        val info = deliveryInfoState.valueOrNull
        if (info != null) {
            val descriptionItem = when (info) {
                is CurrentDelivery -> with(DeliveryStatusUtils.DeliveryDescriptionHelper) {
                    // USSD deliveries get an empty interval text. Partner deliveries format their
                    // interval through timeHelper, and a null interval gives an empty string.
                    info.ussdDescription(paymentCallbackState.valueOrNull, "")
                }
                is CurrentPartnerDelivery -> with(DeliveryStatusUtils.DeliveryDescriptionHelper) {
                    info.omsDescription(
                        paymentCallbackState.valueOrNull,
                        info.interval?.let { timeHelper.formatTimeSlot(it) }.orEmpty()
                    )
                }
                else -> throw IllegalArgumentException("Unknown delivery object $info")
            }
            // Items always come in this order: description, progress, the optional payment item,
            // then the optional cancel item.
            list.add(descriptionItem)
            val progressItem: Any = when (info) {
                is CurrentDelivery -> DeliveryProgressUSSDItem(info, paymentCallbackState.valueOrNull)
                is CurrentPartnerDelivery -> DeliveryProgressOMSItem(info, paymentCallbackState.valueOrNull)
                else -> throw IllegalArgumentException("Unknown delivery object $info")
            }
            list.add(progressItem)
            val paymentItem = deliveryPaymentItemState.valueOrNull
            if (paymentItem != null) {
                list.add(paymentItem)
            }
            // The cancel item is added when the concrete delivery type reports canCancelDelivery
            // as true; any other type is already rejected above.
            if ((info as? CurrentDelivery)?.canCancelDelivery == true ||
                (info as? CurrentPartnerDelivery)?.canCancelDelivery == true
            ) {
                list.add(DeliveryCancelItem())
            }
        }
        // toList returns a separate read-only copy, so the published list is not the mutable
        // builder.
        return list.toList()
    }

    private fun subscribeForDeliveryData() {
        // Each time the network reports online, the tracked item and payment methods are reloaded;
        // offline emissions are filtered out.
        networkStateManager.observeNetworkState()
            .filter { isOnline -> isOnline }
            .subscribeFunction { acceptUnit(reloadAction) }

        // Types outside DELIVERY_TYPES throw IllegalStateException from error() inside the
        // subscriber instead of navigating.
        deliveryTypeAction.observable.subscribeFunction { deliveryType ->
            if (deliveryType !in DELIVERY_TYPES) {
                error("Unsupported consolidated delivery type $deliveryType")
            }
            acceptValue(deliveryTypeCommand, deliveryType)
        }

        // The barcode is saved before the user load starts, because the tracked-item request that
        // follows reads it.
        barcodeAction.observable.subscribeFunction { barcode ->
            acceptValue(ownerBarcodeState, barcode)
            acceptUnit(loadUserAction)
        }

        // The storage timestamp is used as the user id for the tracked-item request, which this
        // chain triggers right after storing it.
        loadUserAction.observable
            .flatMapSingle { usersRepository.getUserStorage() }
            .map { userStorage -> userStorage.timestamp }
            .subscribeFunction { userId ->
                acceptValue(userIdState, userId)
                acceptUnit(loadTrackedItemAction)
            }

        // Resetting the button data lets the loadPaymentMethodsAction filter pass again, so the
        // methods are fetched afresh along with the tracked item.
        Observable.merge(deliveryPaymentPm.noPaymentAction.observable, reloadAction.observable)
            .subscribeFunction {
                paymentButtonDataState.reset()
                acceptUnit(loadTrackedItemAction)
                acceptUnit(loadPaymentMethodsAction)
            }

        // The list is loaded only until a non-empty one is stored. switchMap drops an older
        // request when a new code arrives, and retry keeps the chain alive after a logged failure.
        // An empty result is not stored, so the next tracked item load asks again; a null title
        // becomes an empty string.
        loadConsolidatedAction.observable
            .filter { !consolidatedDataState.hasValue() }
            .switchMap { consolidatedDeliveryRepository.getConsolidateDeliveryItems(it).toObservable() }
            .doOnError { e -> handleError(e, showDialog = false) }
            .retry()
            .filter { it.data != null }
            .map { networkData ->
                networkData.data!!.map { item ->
                    ConsolidatedDeliveryData(item.barcode, item.title ?: "")
                }
            }
            .subscribeFunction { list ->
                if (list.isNotEmpty()) {
                    acceptValue(consolidatedDataState, list)
                }
            }

        // Requests are dropped until the user id is known. Only the first detail of the response
        // is kept, with the original status and error copied into a new NetworkData.
        loadTrackedItemAction.observable
            .filter { userIdState.hasValue() }
            .map { userIdState.value }
            .switchMap { userId ->
                trackedItemRepository.getByBarcode(userId, ownerBarcodeState.value, true).toObservable()
                    .map { NetworkData(it.status, it.data?.firstOrNull(), it.error) }
            }
            .doOnError { e -> handleError(e) }
            .retry()
            .subscribeFunction { data -> acceptValue(trackedItemDataState, data) }

        // An ERROR with an attached error is reported, and the data still goes to
        // onTrackedItemLoaded so the loading flag is updated.
        trackedItemDataState.observable
            .doOnNext { data ->
                if (data.status == NetworkData.Status.ERROR && data.error != null) {
                    handleError(data.error!!)
                }
            }
            .subscribeFunction(::onTrackedItemLoaded)

        // Every new delivery info loads its payment callback. The callback then flows into both
        // the item list and the payment item.
        deliveryInfoState.observable
            .flatMapSingle { commonDeliveryInfo -> loadPaymentCallback(commonDeliveryInfo) }
            .subscribeFunction { callback -> acceptValue(paymentCallbackState, callback) }

        // Throttled so rapid taps on a parcel open its barcode once.
        parcelClickAction.observable.throttleClicks()
            .subscribeFunction { data -> acceptValue(openParcelCommand, data.barcode) }

        defaultAction.observable.subscribeFunction { acceptUnit(closeScreenCommand) }
    }

    private fun onTrackedItemLoaded(data: NetworkData<TrackedItemDetail>) {
        // The flag follows the status, so only a LOADING emission keeps the loading item eligible.
        acceptValue(deliveryInLoadingState, data.status == NetworkData.Status.LOADING)
        // A USSD delivery takes precedence over partner delivery details when both are present.
        val deliveryInfo: CommonDeliveryInfo? = data.data?.currentDelivery ?: data.data?.currentPartnerDeliveryDetail
        // While LOADING, or when the item has no delivery, nothing beyond the loading flag
        // changes.
        if (deliveryInfo != null && data.status != NetworkData.Status.LOADING) {
            // Group info with a complexCode triggers the consolidated parcel list load.
            data.data?.groupInfo?.complexCode?.let { acceptValue(loadConsolidatedAction, it) }
            val detail = data.data
            if (detail != null) {
                val isDeleted = detail.deleted ||
                    isCanceledPartnerDelivery(deliveryInfo)
                // A deleted item or a canceled partner delivery closes the screen through the
                // default action (see closeScreenCommand below) before the type check runs.
                if (isDeleted) {
                    acceptUnit(defaultAction)
                    return
                }
            }
            // A delivery type rejected by isSupportedDeliveryType throws IllegalStateException
            // here, before any state is updated.
            if (!isSupportedDeliveryType(deliveryInfo)) {
                error("Unsupported for consolidated delivery with type ${deliveryInfo.type}")
            }
            // The state is set before the loaded action fires, because that action's handler reads
            // deliveryInfoState.
            acceptValue(deliveryInfoState, deliveryInfo)
            acceptUnit(deliveryInfoLoadedAction)
        }
    }

    /**
     * Falls back to PaymentCallback.UNKNOWN when there is no current order or the order has no
     * payment URL.
     */
    private fun loadPaymentCallback(commonDeliveryInfo: CommonDeliveryInfo): Single<PaymentCallback> {
        // When the order has a payment URL, the stored callback for that URL is resolved against
        // the order. Otherwise this falls through to the fallback below.
        val order = commonDeliveryInfo.tariffOrder
        if (order != null) {
            Logger.debug { "payment debug, currentPaymentOrder: $order " }
            val single = order.paymentURL?.let { paymentUrl ->
                paymentCallbacksRepository.getPaymentCallback(paymentUrl)
                    .map { localPaymentCallbackUrl ->
                        PaymentCallbackUrl.resolveCallback(localPaymentCallbackUrl, order)
                    }
            }
            if (single != null) {
                return single
            }
        }
        return Single.just(PaymentCallback.UNKNOWN)
    }

    private fun subscribeForPaymentDeliveryPurposes() {
        // For each delivery, the reuse flag comes from the delivery and the payment kind of the
        // last selected method, or null when none is selected. For example, when
        // isTariffPaymentKind returns true, the order is cached and a later payment tap reuses it
        // without calling the repository.
        deliveryInfoState.observable.subscribeFunction { delivery ->
            val method = combinedDeliveryPaymentMethodPm.lastSelectedPaymentMethodState.valueOrNull
            val canReuse = CommonDeliveryInfo.isTariffPaymentKind(
                delivery,
                if (method != null) method.toDeliveryPaymentKindType() else null
            )
            acceptValue(isCanReusePaymentOrderInDeliveryState, canReuse)
            val order = delivery.tariffOrder
            if (order != null) {
                if (canReuse) {
                    acceptValue(cachedDeliveryTariffOrderState, order)
                } else {
                    cachedDeliveryTariffOrderState.reset()
                }
                // The child model is told the order's payment kind as a payment method, so its
                // selection matches the existing order.
                acceptValue(combinedDeliveryPaymentMethodPm.paymentMethodAction, toPaymentMethod(order.paymentKind))
            }
            acceptValue(combinedDeliveryPaymentMethodPm.currentDeliveryTypeState, delivery.type)
            // Only USSD deliveries update the payment types and kinds. Payment types are fixed to
            // ONLINE, and QR_PAYMENT is reported to Crashlytics and filtered out; partner
            // deliveries leave the child's lists untouched.
            val paymentKinds = (delivery as? CurrentDelivery)?.availablePaymentKinds
            if (paymentKinds != null && paymentKinds.isNotEmpty()) {
                acceptValue(combinedDeliveryPaymentMethodPm.paymentTypesState, listOf(DeliveryPaymentType.ONLINE))
                if (paymentKinds.contains(DeliveryPaymentKindType.QR_PAYMENT)) {
                    crashlyticsManager.recordException(
                        IllegalStateException("currentDelivery.availablePaymentKinds must not contain QR_PAYMENT for consolidated delivery")
                    )
                }
                acceptValue(
                    combinedDeliveryPaymentMethodPm.paymentKindTypesState,
                    paymentKinds.filter { it != DeliveryPaymentKindType.QR_PAYMENT }
                )
            }
        }

        // Runs only while no button data exists, at start or after a reset. The cards of the email
        // subscription response become choice items, and retry keeps the chain alive after a
        // silent error.
        loadPaymentMethodsAction.observable
            .filter { !paymentButtonDataState.hasValue() }
            .flatMapSingle { profileRepository.getEmailSubscription() }
            .doOnError { e -> handleError(e, showDialog = false) }
            .map { network -> PaymentMethodChoiceAdapter.createItems(network.cards) }
            .retry()
            .subscribeFunction(::onPaymentMethodsLoaded)

        // The filter keeps deliveryInfoState.value from being read before any delivery exists.
        // After that, each change to the info, the child button state or the button data rebuilds
        // the payment item from the latest delivery.
        Observable.merge<Any>(
            deliveryInfoState.observable,
            combinedDeliveryPaymentMethodPm.paymentButtonState.observable,
            paymentButtonDataState.observable
        )
            .filter { deliveryInfoState.hasValue() }
            .map { deliveryInfoState.value }
            .map { delivery -> createDeliveryPaymentItem(delivery) }
            .subscribeFunction { item -> acceptValue(deliveryPaymentItemState, item) }

        selectMethodAction.observable.subscribeFunction(::onPaymentMethodSelected)

        // A delivery that is not payable gets an empty method list. Otherwise the first selected
        // method is preselected, falling back to the first item, or null for an empty list.
        deliveryInfoLoadedAction.observable
            .map {
                if (deliveryInfoState.valueOrNull?.isPayable == false) {
                    emptyList()
                } else {
                    paymentMethodsState.valueOrNull ?: emptyList()
                }
            }
            .subscribeFunction { list ->
                val method = list.firstOrNull { it.selected }?.paymentMethod ?: list.firstOrNull()?.paymentMethod
                acceptValue(paymentButtonDataState, PaymentButtonData(method, list))
            }

        // Ignored until button data exists. POSTMAN and OMS_POSTMAN route to their own recreate
        // actions; any other type throws IllegalStateException.
        paymentButtonAction.observable.throttleClicks()
            .filter { paymentButtonDataState.hasValue() }
            .map { combinedDeliveryPaymentMethodPm.currentDeliveryTypeState.value }
            .retry()
            .subscribeFunction { type: DeliveryType? ->
                when (type) {
                    DeliveryType.POSTMAN -> acceptValue(recreatePostmanOrderAction, type)
                    DeliveryType.OMS_POSTMAN -> acceptValue(recreateOmsOrderAction, type)
                    else -> error("Unsupported delivery type: $type for recreate order")
                }
            }

        // The method picker opens only when there is more than one method to choose from.
        paymentMethodButtonAction.observable.throttleClicks()
            .filter { paymentButtonDataState.hasValue() && paymentButtonDataState.value.paymentMethods.size > 1 }
            .map { paymentButtonDataState.value }
            .subscribeFunction { data -> acceptValue(combinedDeliveryPaymentMethodPm.paymentButtonCommand, data) }

        // Reads deliveryInfoState.value, so a tap is meaningful only after a delivery has loaded.
        agreementAction.observable.throttleClicks()
            .map { deliveryInfoState.value.type }
            .subscribeFunction { type -> acceptValue(agreementSectionPm.agreementAction, type) }

        // skipWhileInProgress drops taps while progressState is true, which bindProgress holds for
        // the request. A new OMS payment is created with the selected card id, or null when no
        // card is selected, unless the cached order can be reused.
        recreateOmsOrderAction.observable
            .skipWhileInProgress(progressState.observable)
            .flatMapSingle { deliveryType ->
                if (isCanReusePaymentOrderInDeliveryState.value) {
                    Single.just(deliveryType to cachedDeliveryTariffOrderState.value)
                } else {
                    deliveryRepository.recreateOmsPayment(
                        ownerBarcodeState.value,
                        paymentButtonDataState.valueOrNull?.selected?.card?.id
                    )
                        .bindProgress(progressState.consumer)
                        .flatMap { newTariffOrder -> Single.just(deliveryType to newTariffOrder) }
                }
            }
            .doOnError { e -> handleError(e) }
            .retry()
            .subscribeFunction { pair -> acceptValue(tariffOrderAction, pair) }

        recreatePostmanOrderAction.observable
            .skipWhileInProgress(progressState.observable)
            .flatMapSingle { deliveryType ->
                if (isCanReusePaymentOrderInDeliveryState.value) {
                    Single.just(deliveryType to cachedDeliveryTariffOrderState.value)
                } else {
                    // The kind comes from the child's selected method and falls back to UNKNOWN
                    // when nothing is selected.
                    val paymentKind = combinedDeliveryPaymentMethodPm.paymentButtonState.valueOrNull
                        ?.selected
                        ?.method
                        ?.toDeliveryPaymentKindType()
                        ?: DeliveryPaymentKindType.UNKNOWN
                    deliveryRepository.requestPostmanExPayment(
                        ownerBarcodeState.value,
                        paymentButtonDataState.valueOrNull?.selected?.card?.id,
                        paymentKind
                    )
                        .bindProgress(progressState.consumer)
                        .flatMap { newTariffOrder -> Single.just(deliveryType to newTariffOrder) }
                }
            }
            .doOnError { e -> handleError(e) }
            .retry()
            .subscribeFunction { pair -> acceptValue(tariffOrderAction, pair) }

        // A one-click paid order only reloads the screen. PB_PAYMENT and UNKNOWN orders go to the
        // child payment model, QR_PAYMENT throws, and any other kind is ignored.
        tariffOrderAction.observable.subscribeFunction { (type, order) ->
            val isPaid = paymentService.isOneClickPayment(order)
            val paymentKind = order.paymentKind
            if (isPaid) {
                acceptUnit(reloadAction)
            } else if (paymentKind in setOf(DeliveryPaymentKindType.PB_PAYMENT, DeliveryPaymentKindType.UNKNOWN)) {
                deliveryPaymentPm.handleTariffOrder(order, type)
            } else if (paymentKind == DeliveryPaymentKindType.QR_PAYMENT) {
                error("Unsupported payment kind for consolidate delivery $order.paymentKind")
            }
        }

        // Retry reuses the same reload path as reconnection.
        retryAction.observable.subscribeFunction { acceptUnit(reloadAction) }

        // Navigates to the loaded delivery's type with the same DELIVERY_TYPES check as
        // deliveryTypeAction.
        currentDeliveryTypeAction.observable
            .map { deliveryInfoState.value.type }
            .subscribeFunction { type ->
                if (type !in DELIVERY_TYPES) {
                    error("Unsupported consolidated delivery type $type")
                }
                acceptValue(deliveryTypeCommand, type)
            }

        // When the child payment flow closes, the screen reports a true result.
        deliveryPaymentPm.closeAction.observable.subscribeFunction {
            acceptValue(screenResultCommand, true)
        }
    }

    /**
     * Keeps the previous selection across reloads. An item is selected when its card id matches
     * the old selected card or its position matches the old selected position. For example, with
     * old items [A (card 5, selected), B] and new items [C (card 7), D (card 5)], C is selected by
     * position 0 and D by card 5.
     */
    private fun onPaymentMethodsLoaded(list: List<PaymentMethodChoiceAdapter.PaymentMethodItem>) {
        val currentItems = paymentMethodsState.valueOrNull ?: emptyList()
        val selectedCardId = currentItems.firstOrNull { it.selected }?.paymentMethod?.card?.id
        val selectedIndex = currentItems.indexOfFirst { it.selected }.nullIf { it < 0 }
        // The list becomes empty when nothing loaded or the current delivery is known to be not
        // payable; an unknown delivery still keeps the methods.
        val hasMethods = list.isNotEmpty() && deliveryInfoState.valueOrNull?.isPayable != false
        val hasSelection = selectedCardId != null || selectedIndex != null
        val items = if (hasMethods) {
            if (hasSelection) {
                list.mapIndexed { index, item ->
                    item.copy(
                        selected = selectedCardId != null && item.paymentMethod.card?.id == selectedCardId ||
                            selectedIndex != null && selectedIndex == index
                    )
                }
            } else {
                list
            }
        } else {
            emptyList()
        }
        acceptValue(paymentMethodsState, items)
    }

    /**
     * Payment is treated as not required until the child has button state. The label and icon come
     * from this model's own button data, which may still be null.
     */
    private fun createDeliveryPaymentItem(delivery: CommonDeliveryInfo): DeliveryPaymentItem {
        val buttonData = combinedDeliveryPaymentMethodPm.paymentButtonState.valueOrNull
        val isPaymentRequired = if (buttonData != null) {
            isPaymentRequired(buttonData, delivery, paymentCallbackState.valueOrNull)
        } else {
            false
        }
        val uiData = DeliveryStatusUtils.DeliveryPaymentHelper.buildPaymentButton(
            paymentButtonDataState.valueOrNull,
            stringProvider
        )
        return when (delivery) {
            is CurrentDelivery -> with(DeliveryStatusUtils.DeliveryPaymentHelper) {
                delivery.paymentItem(
                    paymentCallbackState.valueOrNull,
                    isPaymentRequired,
                    true,
                    combinedDeliveryPaymentMethodPm.paymentButtonState.valueOrNull?.selected,
                    uiData.label,
                    uiData.iconResId,
                    uiData.iconTintColorResId
                )
            }
            is CurrentPartnerDelivery -> with(DeliveryStatusUtils.DeliveryPaymentHelper) {
                delivery.omsPaymentItem(
                    paymentCallbackState.valueOrNull,
                    uiData.label,
                    uiData.iconResId,
                    uiData.iconTintColorResId,
                    true
                )
            }
            else -> throw IllegalArgumentException("Unknown delivery object $delivery")
        }
    }

    /**
     * For PAYONLINE, items are reselected by card id, so cardless items also match a cardless
     * selection. The button data is then rebuilt by method equality and read with .value, so it
     * must already exist.
     */
    private fun onPaymentMethodSelected(selectedMethod: FullPaymentMethod) {
        if (selectedMethod.method == PaymentMethod.PAYONLINE) {
            val paymentMethodItems = paymentMethodsState.valueOrNull
            if (paymentMethodItems != null) {
                val updated = paymentMethodItems.map { item ->
                    item.copy(selected = selectedMethod.card?.id == item.paymentMethod.card?.id)
                }
                acceptValue(paymentMethodsState, updated)
            }
        }
        val updated = paymentButtonDataState.value.paymentMethods.map { item ->
            item.copy(selected = item.paymentMethod == selectedMethod)
        }
        acceptValue(paymentButtonDataState, PaymentButtonData(selectedMethod, updated))
    }

    private fun subscribeForCancelDeliveryPurposes() {
        // The child model receives the current delivery and callback. Its postman and
        // hyper-partner pay actions, merged below, start the confirmed cancellation.
        cancelButtonAction.observable.throttleClicks().subscribeFunction {
            acceptValue(
                deliveryPaymentPm.payAction,
                CancelDeliveryData(deliveryInfoState.valueOrNull, paymentCallbackState.valueOrNull)
            )
        }

        // Cancellation runs only when the dialog returns true. observeOn moves the result to the
        // main thread before progress is released. Errors go to handleCommonError directly, so code
        // 1003 gets no special dialog here. Success closes the screen.
        Observable.merge(deliveryPaymentPm.postmanPayAction.observable, deliveryPaymentPm.hyperPartnerPayAction.observable).throttleClicks()
            .flatMapMaybe { cancelDeliveryDialog.showForResult(Unit) }
            .filter { isAbort -> isAbort }
            .skipWhileInProgress(progressState.observable)
            .flatMapSingle {
                // The barcode is the only argument given; the other two are passed as null.
                deliveryRepository.cancelDelivery(ownerBarcodeState.value, null, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindProgress(progressState.consumer)
            }
            .doOnError { e -> handleCommonError(e) }
            .retry()
            .subscribeFunction { acceptUnit(closeScreenCommand) }
    }

    private fun subscribeForAnalytics() {
        // Logged once per saved-state lifetime, then the flag is stored as false.
        if (isFirstOpenScreenState.value) {
            analyticsManager.logEvent("Экран \"Объединенная доставка\"", "self", "открытие_экрана")
            acceptValue(isFirstOpenScreenState, false)
        }
        // These subscriptions are throttled separately from the handlers above and only log
        // events.
        parcelClickAction.observable.throttleClicks().subscribeFunction {
            analyticsManager.logEvent("Экран \"Объединенная доставка\"", "консолидированная посылка", "тап")
        }
        paymentButtonAction.observable.throttleClicks().subscribeFunction {
            analyticsManager.logEvent("Экран \"Объединенная доставка\"", "кнопка оплаты доставки", "тап")
        }
        paymentMethodButtonAction.observable.throttleClicks().subscribeFunction {
            analyticsManager.logEvent("Экран \"Объединенная доставка\"", "кнопка выбора способа оплаты", "тап")
        }
        cancelButtonAction.observable.throttleClicks().subscribeFunction {
            analyticsManager.logEvent("Экран \"Объединенная доставка\"", "кнопка \"Отменить доставку\"", "тап")
        }
    }

    /**
     * By default a dialog is shown; the consolidated list and payment method loads pass showDialog
     * = false so background failures stay quiet.
     */
    private fun handleError(e: Throwable, showDialog: Boolean = true, showCustomDialog: Boolean = false) {
        // Error code 1003 has its own dialog
        if (e is MobileApiException && e.code == 1003) {
            errorDialog.show(Unit)
            return
        }
        handleCommonError(e, showDialog)
    }

    /**
     * Payment is required when methods exist and the delivery is not paid. It is also required
     * when the delivery is paid, more than one method exists and the order kind is QR_PAYMENT. For
     * example, no methods gives false, one method and unpaid gives true, and two methods, paid, QR
     * gives true.
     */
    private fun isPaymentRequired(
        data: PaymentButtonData,
        info: CommonDeliveryInfo?,
        callback: PaymentCallback?
    ): Boolean {
        val size = data.paymentMethods.size
        if (size == 0 || info?.isPaid(callback) == true) {
            if (size > 1) {
                val paymentKind = info?.tariffOrder?.paymentKind
                if (paymentKind == DeliveryPaymentKindType.QR_PAYMENT) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Only partner deliveries can be canceled this way; a USSD delivery never matches.
     */
    private fun isCanceledPartnerDelivery(info: CommonDeliveryInfo) =
        info is CurrentPartnerDelivery && info.deliveryStatus == CurrentPartnerDeliveryStatus.CANCELED

    /**
     * The when has no else branch, so every DeliveryType entry must be listed. HYPER is accepted
     * here even though DELIVERY_TYPES excludes it from navigation.
     */
    private fun isSupportedDeliveryType(info: CommonDeliveryInfo) = when (info.type) {
        DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN, DeliveryType.HYPER -> true
        DeliveryType.COURIER,
        DeliveryType.POSTMAN_BY_PHONE,
        DeliveryType.POCHTOMAT,
        DeliveryType.AUTO,
        DeliveryType.PICKER,
        DeliveryType.OMS_PICKER,
        DeliveryType.HYPER_PARTNER,
        DeliveryType.ROVER,
        DeliveryType.UNKNOWN -> false
    }
}
