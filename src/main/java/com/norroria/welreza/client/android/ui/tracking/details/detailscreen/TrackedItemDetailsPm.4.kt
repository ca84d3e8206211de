package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentPm
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.delivery.mapToDeliveryPaymentKindType
import com.norroria.welreza.client.android.ui.delivery.mapToDeliveryPaymentMethod
import com.norroria.welreza.client.android.ui.sendpackage.pay.OpenPaymentFormData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayFormCommonFunction
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ConsolidatedFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupSectionPm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.Pair
import kotlin.Unit
import kotlin.properties.ReadOnlyProperty
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.InvoiceType
import ru.welreza.entities.ti.OperationStatus
import ru.welreza.entities.ti.TariffOrder

class TrackedItemDetailsPm(
    private val barcode: String,
    private val viewModelMapper: DetailedTrackedItemViewModelMapper,
    private val deliveryRepository: DeliveryRepository,
    private val opsBookingRepository: OpsBookingRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsCategory: Int,
    private val freeDeliveryService: FreeDeliveryService
) : ScreenPresentationModel() {

    private val detailsSubscribeAction = Action<String>()
    private val deleteItemAction = Action<Unit>()
    private val detailedItemState = State<DetailedTrackedItemViewModel>()
    private val paymentCallbackState = State<PaymentCallback?>()
    private val contentState = State<PaymentButtonData>()
    private val opsBookingState = State<Any>()
    private val loadingState = State<Boolean>(false)
    private val formAction = State<Boolean>()
    private val pageTitleProperty: ReadOnlyProperty<TrackedItemDetailsPm, Any?>
    private val progressState = State<Boolean>(false)
    private val paymentButtonState = State<PaymentButtonData>()
    private val roverAvailableState = State<Boolean>(false)
    private val deliveryBlockVisibleState = State<Boolean>(false)
    private val roverMessageState = State<String>()
    private val deliveryInfoState = State<DeliveryInfoData>()
    private val confirmationProgressState = State<Boolean>(false)
    private val showTrackedItemCommand = Command<DetailedTrackedItemViewModel>()
    private val showHyperCourierDeliveryCommand = Command<HyperCourierDeliveryData>()
    private val showOmsDeliveryCommand = Command<OmsDeliveryData>()
    private val showRoverDeliveryCommand = Command<RoverDeliveryData>()
    private val showTrackingOnlyCommand = Command<DetailedTrackedItemViewModel>()
    private val showDeliveredToPoCommand = Command<DetailedTrackedItemViewModel>()
    private val shareCommand = Command<Unit>()
    private val showPepRequiredCommand = Command<Boolean>()
    private val closeDeliveryInfoCommand = Command<Unit>()
    private val cancelDialogControl: DialogControl<*, *>
    private val cancelCourierDialog = CancelCourierDialogPm()
    private val ratingSection = RatingSectionPm(barcode)
    private val powerOfAttorneySection = PowerOfAttorneySectionPm(barcode)
    private val postOfficePickupSection = PostOfficePickupSectionPm()
    private val combinedDeliveryPaymentMethod = CombinedDeliveryPaymentMethodPm(barcode)
    private val deliveryPaymentPm = DeliveryPaymentPm(barcode)
    private val consolidatedFeature = ConsolidatedFeaturePm(barcode)

    private fun updateDeliveryState(model: DetailedTrackedItemViewModel) {
        // Uses the payment method the user selected last, which is null until one is selected.
        val tariffPaymentKind = CommonDeliveryInfo.isTariffPaymentKind(
            model.commonDeliveryInfo,
            combinedDeliveryPaymentMethod.lastSelectedPaymentMethodState.valueOrNull?.mapToDeliveryPaymentKindType()
        )

        // Record whether the tariff payment kind applies; loadTariffOrder checks this flag to
        // decide whether it can reuse the stored order instead of making a request.
        pushState(getCurrentState(), tariffPaymentKind)

        model.commonDeliveryInfo?.tariffOrder?.let { tariffOrder ->
            if (tariffPaymentKind) {
                // The stored order is filled only for the tariff payment kind, so loadTariffOrder
                // never reuses an order that was stored under another kind.
                pushState(getTariffOrderState(), tariffOrder)
            } else {
                getTariffOrderState().q()
            }

            acceptAction(combinedDeliveryPaymentMethod.paymentMethodAction, tariffOrder.deliveryPaymentType.mapToDeliveryPaymentMethod())
            (model.currentDelivery?.type ?: model.currentPartnerDelivery?.type)?.let { deliveryType ->
                pushState(combinedDeliveryPaymentMethod.currentDeliveryTypeState, deliveryType)
            }
            // Payment kinds are pushed only when the list is non-empty, and in that case the
            // payment types are limited to ONLINE alone.
            model.currentDelivery?.availablePaymentKinds
                ?.takeIf { it.isNotEmpty() }
                ?.let { paymentKinds ->
                    pushState(combinedDeliveryPaymentMethod.paymentTypesState, listOf(DeliveryPaymentType.ONLINE))
                    pushState(combinedDeliveryPaymentMethod.paymentKindTypesState, paymentKinds)
                }
        }

        // Prefer the post office contact info of the latest history entry, fall back to its address
        model.deliveryInfo?.also { info ->
            info.arrivalStatus = model.historyViewModels.lastOrNull()
                ?.takeIf { it.postOffice?.contactInfo != null }
                ?.postOffice?.contactInfo
                ?: model.historyViewModels.lastOrNull()?.postOffice?.address
        }

        val currentPartnerDelivery = model.currentPartnerDelivery

        val isMultipleItemsExperimentEnabled = consolidatedFeature.multipleItemsState.value

        // && binds tighter than ||, so the partner check covers only a non-null, unfinished
        // hyper-partner delivery. The block is always hidden while the multiple-items experiment
        // is on, whatever the delivery kind.
        pushState(
            deliveryBlockVisibleState,
            (currentPartnerDelivery != null && model.isHyperPartnerDelivery && !model.isHyperPartnerFinished
                || model.isRoverDelivery || model.isHyperDelivery || model.isPostmanDelivery || model.isCourierDelivery
                || model.hasOmsDeliveryIssue) && !isMultipleItemsExperimentEnabled
        )
    }

    private fun updateContent(model: DetailedTrackedItemViewModel, callback: PaymentCallback?) {
        pushState(paymentCallbackState, callback)
        // The first matching branch wins, so order matters. An active courier or postman delivery
        // is caught before the finished check, and rover before hyper.
        when {
            // Both flags imply a current delivery, because !! throws otherwise. Only this branch
            // passes the QR-payment flag; the finished branch below leaves it at its default.
            model.isCourierDelivery || model.isPostmanDelivery -> pushState(deliveryInfoState, DeliveryInfoData(model.currentDelivery!!, roverAvailableState.value, callback, isQrPaymentRequired()))
            model.currentDelivery?.let { (it.type == DeliveryType.POSTMAN || it.type == DeliveryType.COURIER) && it.deliveryStatus == DeliveryStatus.FINISHED } == true -> pushState(deliveryInfoState, DeliveryInfoData(model.currentDelivery!!, roverAvailableState.value, callback))
            model.isRoverDelivery -> executeCommand(
                showRoverDeliveryCommand,
                RoverDeliveryData(
                    model.currentDelivery!!,
                    getRoverOffloadData().valueOrNull as RoverOffloadData?,
                    formatDeliveryCountdown(model.currentDelivery?.roverRobotInfo?.arrivalTime, model.currentDelivery?.deliveryStatus),
                    getDeliveryTitle(),
                    roverAvailableState.value,
                    loadingState.valueOrNull == true
                )
            )
            model.isHyperDelivery -> executeCommand(showHyperCourierDeliveryCommand, HyperCourierDeliveryData(model.currentDelivery!!, roverAvailableState.value, callback, isQrPaymentRequired()))
            model.hasOmsDeliveryIssue -> executeCommand(
                showOmsDeliveryCommand,
                OmsDeliveryData(
                    model.currentPartnerDelivery!!,
                    roverAvailableState.value,
                    callback,
                    model.currentPartnerDelivery?.deliveryPaymentType ?: DeliveryPaymentType.ONLINE,
                    freeDeliveryService.isFreeDelivery(model.currentPartnerDelivery)
                )
            )
            model.isHyperPartnerDelivery -> {
                // A canceled and finished hyper-partner delivery shows the office phone, or an
                // empty string when it is absent, together with the plain details screen.
                if (model.currentPartnerDelivery?.deliveryStatus == CurrentPartnerDeliveryStatus.CANCELED && model.isHyperPartnerFinished) {
                    pushState(roverMessageState, model.currentPartnerDelivery?.opsPhone.orEmpty())
                    executeCommand(showTrackedItemCommand, model)
                } else {
                    executeCommand(showOmsDeliveryCommand, OmsDeliveryData(model.currentPartnerDelivery!!, roverAvailableState.value, callback, null, freeDeliveryService.isFreeDelivery(model.currentPartnerDelivery)))
                }
            }
            model.historyIcon != null || model.deliveryInfo != null -> executeCommand(showTrackedItemCommand, model)
            // A partner delivery is only ignored when it was canceled and confirmed by the partner
            model.currentPartnerDelivery != null
                && (model.currentPartnerDelivery?.deliveryStatus != CurrentPartnerDeliveryStatus.CANCELED
                || model.currentPartnerDelivery?.isConfirmedByPartner != true) -> executeCommand(showTrackedItemCommand, model)
            // Only the last history entry decides this. An earlier DELIVERED_TO_PO status does not
            // count.
            model.historyViewModels.isNotEmpty() && OperationStatus.DELIVERED_TO_PO == model.historyViewModels.last().status -> executeCommand(showDeliveredToPoCommand, model)
            model.isArrivedOrCustoms -> executeCommand(showTrackedItemCommand, model)
            else -> executeCommand(showTrackingOnlyCommand, model)
        }
    }

    /**
     * Matches when the pair's second element is the OMS picker invoice type, whatever the first
     * element holds.
     */
    private fun isOmsPickerInvoice(it: Pair<*, *>) = it.second == InvoiceType.DELIVERY_OMS_PICKER

    private fun isRegisteredUser(it: UserInfo): Boolean {
        return it.isRegistered
    }

    private fun applyPepStatus(userInfo: UserInfo, handleEmptyUser: Boolean) {
        when {
            // The empty user counts as a separate case only when handleEmptyUser is set.
            // onUserInfoLoaded passes false, so an empty user falls through to the PEP check.
            userInfo == GetCachedUser.emptyUser && handleEmptyUser -> executeCommand(showPepRequiredCommand, false)
            // A null PEP status does not block deletion; only a known status other than ACTIVE
            // does.
            userInfo.pepStatus != null
                && userInfo.pepStatus != PepStatus.ACTIVE -> executeCommand(showPepRequiredCommand, true)
            else -> acceptUnitAction(deleteItemAction)
        }
    }

    private fun onError(e: Throwable) {
        handleError(e)
    }

    private fun loadUserDelivery(userInfo: UserInfo): ObservableSource<*> {
        return userDeliveryObservable(userInfo)
    }

    private fun onCommonError(e: Throwable) {
        showCommonError(e)
    }

    private fun requestDeliveryConfirmation(confirmationCode: String): SingleSource<*> {
        return deliveryRepository.confirmDelivery(barcode, confirmationCode)
    }

    private fun trackTapEvent(action: Int) {
        // Every tap is logged under the screen's category with the shared tap id.
        analyticsManager.trackEvent(analyticsCategory, action, R.string.ym_id_tap)
    }

    private fun onUserInfoLoaded(info: UserInfo) {
        applyPepStatus(info, false)
    }

    private fun isUserRegistered(userInfo: UserInfo): Boolean {
        return userInfo.isRegistered
    }

    private fun loadOpsBooking(it: UserInfo): SingleSource<*> {
        return opsBookingRepository.getBookings()
    }

    /**
     * The emitted Unit is dropped and the screen's barcode is forwarded instead.
     */
    private fun onDetailsSubscribe(it: Unit) {
        acceptAction(detailsSubscribeAction, barcode)
    }

    /**
     * Progress is cleared first so the spinner does not stay on after a failed confirmation.
     */
    private fun onConfirmationError(e: Throwable) {
        pushState(confirmationProgressState, false)
        handleRoverError(e)
    }

    private fun onCancelCourierClicked(it: Unit) {
        executeUnitCommand(closeDeliveryInfoCommand)
        // The info sheet closes even when no item is loaded, and then nothing else happens.
        val model = detailedItemState.valueOrNull
        if (model != null) {
            // Unpaid delivery opens the payment form, otherwise the cancel dialog is shown
            if (CommonDeliveryInfo.isPaymentRequired(model.commonDeliveryInfo, paymentCallbackState.valueOrNull)) {
                val info = model.commonDeliveryInfo
                val order = info?.tariffOrder
                // If payment is required but the info or the order is missing, neither the payment
                // form nor the cancel dialog opens.
                if (info != null && order != null) {
                    executeCommand(
                        deliveryPaymentPm.openPaymentFormCommand,
                        OpenPaymentFormData(order, PayFormCommonFunction.fromDeliveryType(info.type), true)
                    )
                }
            } else {
                acceptAction(cancelCourierDialog.openDialogAction, model)
            }
        }
    }

    private fun onHideProgress(it: Unit) {
        executeCommand(showProgressCommand(), false)
    }

    private fun onCancelHyperPartnerClicked(it: Unit) {
        cancelCourierDialog.dialog.h(CancelCourierDialogPm.Type.HYPER_PARTNER)
    }

    private fun loadTariffOrder(it: UserInfo): SingleSource<TariffOrder> {
        // When updateDeliveryState marked the tariff payment kind as current, the stored order is
        // returned directly, with no request and no progress binding.
        if (getCurrentState().value) {
            return Single.just(getTariffOrderState().value)
        }
        // OMS postman uses its own endpoint without a payment kind. Other types send the selected
        // kind, or UNKNOWN when none is selected.
        val single: Single<TariffOrder> = if (combinedDeliveryPaymentMethod.currentDeliveryTypeState.value == DeliveryType.OMS_POSTMAN) {
            deliveryRepository.getOmsTariffOrder(
                barcode,
                paymentButtonState.valueOrNull?.fullPaymentMethod?.creditCard?.id
            )
        } else {
            deliveryRepository.getTariffOrder(
                barcode,
                paymentButtonState.valueOrNull?.fullPaymentMethod?.creditCard?.id,
                combinedDeliveryPaymentMethod.selectedPaymentButtonState.valueOrNull
                    ?.fullPaymentMethod?.paymentMethod?.mapToDeliveryPaymentKindType()
                    ?: DeliveryPaymentKindType.UNKNOWN
            )
        }
        // progressState is true while the request runs. doOnError only reports the failure, and
        // the error still reaches the subscriber.
        return single
            .bindProgress(progressState.consumer)
            .doOnError { e -> onFailure(e) }
    }

    private fun onCommonErrorNoFlags(e: Throwable) {
        showCommonError(e, false, false)
    }

    private fun onHideLoading(it: Unit) {
        executeCommand(showLoadingCommand(), false)
    }

    /**
     * The result is ignored; only the progress indicator is cleared.
     */
    private fun onConfirmationFinished(b: Boolean) {
        pushState(confirmationProgressState, false)
    }
}
