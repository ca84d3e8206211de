package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentPm
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.tracking.details.connect_pep.ConnectPepSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.RegisterSuggestionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.DeliveryMethodFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.E22FeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.FreeDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.StorageTimeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.properties.ReadOnlyProperty
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.exception.ezp.EzpDownloadException
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.TrackedItemDetailsPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.api.PenaltyPaymentApi
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

class TrackedItemDetailsPm(
    private val barcode: String,
    private val getCachedUser: GetCachedUser,
    private val getUserInfo: GetUserInfo,
    private val networkStateManager: NetworkStateManager,
    private val penaltyPaymentApi: PenaltyPaymentApi,
    private val profileRepository: ProfileRepository,
    private val opsBookingRepository: OpsBookingRepository,
    private val analyticsManager: AnalyticsManager,
    private val preferencesApi: TrackedItemDetailsPreferences,
    private val analyticsScreenId: Int,
    private val propertyDelegate: ReadOnlyProperty<TrackedItemDetailsPm, Any?>,
    private val secondPropertyDelegate: ReadOnlyProperty<TrackedItemDetailsPm, Any?>
) : ScreenPresentationModel() {

    //ID и ошибка ЕСИА
    private var invalidEzpId: String? = null
    private var esiaErrorId: String? = null

    private val detailsSubscribeAction = action<String>()
    private val backAction = action<Unit>()
    private val addDisposableAction = action<Unit>()
    private val cardClickAction = action<Unit>()
    private val deliveryAction = action<Unit>()
    private val copyBarcodeAction = action<Unit>()
    private val clockAction = action<Unit>()

    //Состояния страницы
    private val detailedItemState = state<DetailedTrackedItemViewModel>()
    private val contentState = state<Int>()
    private val titleState = state<String>()
    private val loadingState = state<Boolean>(false)
    private val paymentsLoadingState = state<Boolean>()
    private val paymentButtonState = state<PaymentButtonData>()
    private val roverAvailableState = state<Boolean>()
    private val paymentMethodItemsState = state<List<PaymentMethodChoiceAdapter.PaymentMethodItem>>()
    private val barcodeState = state<Boolean>()

    private val closeDialogCommand = command<RoverDeliveryData>()
    private val penaltyPaymentCommand = command<String>()
    private val ezpLoadingState = state<Boolean>()
    private val otherRecipientCommand = command<Unit>()
    private val expandAction = action<Unit>()
    private val courierCommand = command<Unit>()
    private val blankButtonAction = action<Unit>()
    private val pickupCommand = command<Unit>()
    private val esiaErrorDialog = dialogControl<ErrorStates, Unit>()
    private val penaltyErrorDialog = dialogControl<ErrorStates, Unit>()

    private val freeDeliverySection = FreeDeliverySectionPm()
    private val cancelCourierDialog = CancelCourierDialogPm()
    private val canceledDeliveryFeature = CanceledDeliveryFeaturePm()
    private val storageTimeFeature = StorageTimeFeaturePm()
    private val registerSuggestion = RegisterSuggestionPm()
    private val connectPepSection = ConnectPepSectionPm()
    private val shelfLifeFeature = ShelfLifeFeaturePm()
    private val parcelCheckFeature = ParcelCheckFeaturePm()
    private val combinedDeliveryPaymentMethod = CombinedDeliveryPaymentMethodPm()
    private val deliveryPaymentPm = DeliveryPaymentPm()
    private val deliveryMethodFeature = DeliveryMethodFeaturePm()
    private val e22Feature = E22FeaturePm()

    //Ошибки
    enum class ErrorStates {
        ERROR_EUV_EXPIRED,
        ERROR_EZP_INVALID_ID,
        ERROR_USER_DISCONNECTED_FROM_ESIA,
        ERROR_NO_EZP_FEATURE_AVAILABLE,
        ERROR_NO_NETWORK,
        E22_NOT_ACTIVATED,
        E22_NOT_READY,
        E22_EXPIRED,
        E22_UNKNOWN
    }

    private fun bindObservables() {
        subscribeUntilDestroy(blankButtonAction.observable.throttleUi().flatMap { loadUserInfoObservable(it) }) { info ->
            handleUserInfoButton(info)
        }

        subscribeUntilDestroy(
            pickupCommand.observable
                .map { getDetailedItemModel(it) }
                .doOnError { handleOtherError(it) }
        ) {
            handleDetailedItemModel(it)
        }

        subscribeUntilDestroy(expandAction.observable) {
            handleExpand(it)
        }
    }

    /**
     * With no button data yet, null is not SBP, so the result depends only on whether payment
     * items exist.
     */
    private fun isNonSbpPayment() =
            combinedDeliveryPaymentMethod.paymentButtonData.valueOrNull?.selected?.paymentMethod != PaymentMethod.SBP &&
                    paymentMethodItemsState.hasValue()

    private fun formatError(e: Throwable) = "error: $e"

    private fun onLoadSucceeded(pair: Pair<*, *>) {
        // barcodeState is reset to false on success and on failure alike.
        pushState(barcodeState, false)
    }

    private fun hasNonEmptyItems(uiData: DeliveryMethodFeaturePm.UiData): Boolean =
            uiData.availableDelivery.isNotEmpty()

    /**
     * Only the first emission is used. A source that completes empty fails with
     * NoSuchElementException.
     */
    private fun loadUserInfoObservable(it: Unit) = getUserInfo.execute().firstOrError().toObservable()

    private fun toTrackedItemDetail(it: TrackedItemDetail) = it

    // No payment methods are offered when the delivery info does not require payment
    private fun getPaymentMethodItems(it: Unit): List<PaymentMethodChoiceAdapter.PaymentMethodItem> {
        // When payment is not required, an empty list is returned even if payment items are
        // stored.
        if (CommonDeliveryInfo.isPaymentNotRequired(detailedItemState.valueOrNull?.commonDeliveryInfo)) {
            return emptyList()
        }
        // Reading value directly requires paymentMethodItemsState to be set before this is called.
        return paymentMethodItemsState.value
    }

    private fun handleEzpError(e: Throwable) {
        if (e is MobileApiException) {
            // API error codes are matched as strings. While invalidEzpId and esiaErrorId are still
            // null, no code matches and the generic error is shown. If both IDs are equal, the
            // invalid-EZP dialog wins because it is checked first.
            if (e.code.toString() == invalidEzpId) {
                penaltyErrorDialog.show(ErrorStates.ERROR_EZP_INVALID_ID)
            } else if (e.code.toString() == esiaErrorId) {
                esiaErrorDialog.show(ErrorStates.ERROR_USER_DISCONNECTED_FROM_ESIA)
            } else {
                showError(e)
            }
        } else if (e is ConnectionException) {
            penaltyErrorDialog.show(ErrorStates.ERROR_NO_NETWORK)
        } else {
            showError(e)
        }
    }

    private fun onRoverTimerTick(l: Long) {
        acceptUnitAction(clockAction)
    }

    //обработка изменения типа получения
    private fun handleDeliveryType(it: DeliveryType?) {
        // A null type, or any type other than the five listed, throws IllegalArgumentException.
        when (it) {
            DeliveryType.PICKUP, DeliveryType.COURIER -> acceptUnitAction(deliveryAction)
            DeliveryType.DIGITAL -> acceptUnitAction(addDisposableAction)
            DeliveryType.HYPER_PARTNER -> {
                val tariffOrder = detailedItemState.valueOrNull?.commonDeliveryInfo?.let { commonDeliveryInfo ->
                    if (commonDeliveryInfo.hasPackage == true && commonDeliveryInfo.tariffOrder?.paymentURL.isNullOrEmpty()) {
                        acceptUnitAction(cardClickAction)
                        return
                    }
                    commonDeliveryInfo.tariffOrder
                }
                // Nothing happens when the common delivery info or its tariff order is null.
                tariffOrder?.let {
                    deliveryPaymentPm.handleTariffOrder(it, DeliveryType.HYPER_PARTNER)
                }
            }
            else -> throw IllegalArgumentException("Unsupported delivery type: $it")
        }
    }

    private fun onLoadFailed(throwable: Throwable) {
        pushState(barcodeState, false)
        handleAntispamError(throwable)
    }

    private fun updateToggle(toggle: Boolean?) {
        acceptAction(canceledDeliveryFeature.visibleAction, toggle)
    }

    //обработка кликов на кнопки меняющие состояние
    private fun handleUserInfoButton(info: UserInfo) {
        analyticsManager.reportMetric(
            analyticsScreenId,
            R.string.ym_target_ti_blank_button,
            R.string.ym_id_tap
        )
        // Registered users get the pickup command and everyone else gets the courier command.
        if (info.isRegistered)
            acceptUnitCommand(pickupCommand)
        else
            acceptUnitCommand(courierCommand)
    }

    private fun getLastRoverRequestTime(it: Unit): Long = getRoverResendState().value

    private fun updatePaymentMethods(it: List<PaymentMethodChoiceAdapter.PaymentMethodItem>) {
        // The item flagged as selected wins, otherwise the first item is used. For example, [A,
        // B(selected)] gives B and [A, B] gives A. An empty list gives a null method.
        val selected = it.firstOrNull { it.selected }?.paymentMethod ?: it.firstOrNull()?.paymentMethod
        pushState(paymentButtonState, PaymentButtonData(selected, it))
    }

    private fun hasNoPaymentButton(it: Unit) = !paymentButtonState.hasValue()

    private fun handleEzp(s: String) {
        // An empty EZP string counts as a failed load rather than a valid payment reference.
        if (s.isEmpty()) {
            showError(EzpDownloadException("Ezp is not loaded."))
        } else {
            penaltyPaymentCommand.consumer.accept(s)
        }
    }

    private fun bindConnectPepSection() {
        subscribeUntilDestroy(connectPepSection.userUpdatedCommand.observable) { info ->
            handleCachedUser(info)
        }
    }

    private fun getDetailedItemModel(it: Unit) = detailedItemState.value

    private fun loadProfile(it: Unit) = profileRepository.getProfile()

    private fun onRoverCodeSent(pair: Pair<Int, DetailedTrackedItemViewModel>) {
        val (state, model) = pair
        val data = RoverOffloadData(true, state)
        // The next rover request becomes available after the delay
        preferencesApi.saveRoverResendTime(currentRealtimeMillis() + UPDATE_THIS_PROBE_DELAY)
        pushState(getRoverOffloadData(), data)
        acceptEvent(
            closeDialogCommand,
            RoverDeliveryData(
                model.currentDelivery!!,
                data,
                pageTitle = getDeliveryTitle(),
                isRoverAvailable = roverAvailableState.value,
                isPageInLoading = loadingState.valueOrNull == true
            )
        )
        // Ticking the clock right after sending refreshes the resend countdown without waiting for
        // the timer.
        acceptUnitAction(clockAction)
    }

    private fun handleCachedUser(it: UserInfo) {
        applyUserInfo(it, true)
    }

    /**
     * The check is strict, so exactly one minute is not enough. With last = 100000: now = 160000
     * gives false, and now = 160001 gives true.
     */
    private fun isRoverResendAvailable(lastUpdateRequestTime: Long) =
            currentRealtimeMillis() - lastUpdateRequestTime > UPDATE_THIS_PROBE_DELAY

    private fun loadCachedUser(it: Unit) = getCachedUser.execute()

    private fun checkNetwork(unit: Unit) {
        // Connectivity is reported by throwing, so the caller's error path, not a return value,
        // carries the offline case.
        if (!networkStateManager.isConnected()) {
            throw ConnectionException()
        }
    }

    private fun reportOpenCapClick(unit: Unit) {
        acceptEvent(
            metricaCommand,
            ScreenPresentationModel.EventInMetrica(R.string.ym_target_rover_open_cap_button, R.string.ym_id_tap)
        )
    }

    private fun bindDeliveryMethodErrors() {
        subscribeUntilDestroy(deliveryMethodFeature.errorCommand.observable) {
            showError(it, false)
        }
    }

    private fun handleOtherError(e: Throwable) {
        showError(e, false)
    }

    private fun showLoadError(e: Throwable) {
        showError(e, false)
    }

    private fun refreshRoverDelivery(l: Long) {
        // Details are re-requested by barcode only for rover deliveries; other types ignore the
        // tick.
        if (detailedItemState.valueOrNull?.currentDelivery?.type == DeliveryType.ROVER) {
            acceptAction(detailsSubscribeAction, barcode)
        }
    }

    private fun loadUserInfoOrCached(cachedUserInfo: UserInfo): Observable<UserInfo> {
        return when (cachedUserInfo) {
            // The empty-user sentinel means nothing is cached, so the user is fetched; any other
            // value is emitted as is.
            GetCachedUser.emptyUser -> getUserInfo.execute()
            else -> Observable.just(cachedUserInfo)
        }
    }

    private fun loadEzp(it: Unit): Single<String> =
            penaltyPaymentApi.getEzp(barcode).bindProgress(ezpLoadingState.consumer)

    private fun reportRetrySendCodeClick(unit: Unit) {
        acceptEvent(
            metricaCommand,
            ScreenPresentationModel.EventInMetrica(R.string.ym_target_rover_retry_send_code, R.string.ym_id_tap)
        )
    }

    private fun bindE22Feature() {
        subscribeUntilDestroy(e22Feature.errorCommand.observable) {
            handleE22Error(it)
        }
        subscribeUntilDestroy(e22Feature.dataState.observable) {
            handleE22Data(it)
        }
    }

    companion object {
        /**
         * 60 * 1000 ms = 60000 ms, one minute. It is used both as the offset stored after a code
         * is sent and as the gap checked before a resend.
         */
        private const val UPDATE_THIS_PROBE_DELAY = 60 * 1000L
    }
}
