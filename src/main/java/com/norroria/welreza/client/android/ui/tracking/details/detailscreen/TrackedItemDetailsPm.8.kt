package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.content.res.Resources
import android.os.SystemClock
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.analytics.AnalyticsScreenHelper
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentFormData
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentPm
import com.norroria.welreza.client.android.ui.tracking.details.ShelfLifeButtonViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsMmoBannerPm
import com.norroria.welreza.client.android.ui.tracking.details.avchived.ArchivedSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ConsolidatedFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.DeliveryMethodFeaturePm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import kotlin.properties.ReadOnlyProperty
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.api.PenaltyPaymentApi
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.DeliveryOrder
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Presentation model for the details screen of one tracked item, fixed by its barcode. It wires
 * the sub-models for archiving, courier cancel, delivery payment and the consolidated feature.
 */
class TrackedItemDetailsPm(
    private val barcode: String,
    private val resources: Resources,
    private val getUserInfo: GetUserInfo,
    private val fileHelper: FileHelper,
    private val trackedItemsRepository: TrackedItemsRepository,
    private val penaltyPaymentApi: PenaltyPaymentApi,
    private val deliveryRepository: DeliveryRepository,
    private val analyticsManager: AnalyticsManager,
    private val cancelCourierDialogPm: CancelCourierDialogPm,
    private val combinedDeliveryPaymentMethodPm: CombinedDeliveryPaymentMethodPm,
    private val deliveryPaymentPm: DeliveryPaymentPm,
    private val mmoBannerPm: TrackedItemDetailsMmoBannerPm,
    private val analyticsScreenHelper: AnalyticsScreenHelper,
    private val deliveryMethodFeaturePm: DeliveryMethodFeaturePm,
    private val archivedSectionPm: ArchivedSectionPm,
    private val consolidatedFeaturePm: ConsolidatedFeaturePm,
    stateDelegate: ReadOnlyProperty<TrackedItemDetailsPm, PresentationModel.State<Any>>
) : ScreenPresentationModel() {

    private val refreshAction = Action<Unit>()

    private val userInfoLoadedAction = Action<Unit>()

    private val detailsLoadedAction = Action<Unit>()

    private val userInfoState = State<UserInfo>()

    private val detailedTrackedItemState = State<DetailedTrackedItemViewModel>()

    private val paymetCallbackStatus = State<PaymentCallback>()

    private val userAuthorizedState = State<Boolean>()

    private val tariffOrderState = State<TariffOrder>()

    private val cancelCourierState = State<Boolean>()

    private val delegatedState: PresentationModel.State<Any> by stateDelegate

    private val itemLoadedState = State<Boolean>()

    private val roverDeliveryCommand = Command<RoverDeliveryData>()

    private val archivedCommand = Command<Unit>()

    private val ezpProgress = State<Boolean>()

    /**
     * Starts as false so that onDetailsLoaded can switch it to true once.
     */
    private val noEventsState = State<Boolean>(false)

    private val penaltyEzpProgress = State<Boolean>()

    private val accessDeniedDialog = dialogControl<Unit, Unit>()

    private val paymentUnavailableDialog = dialogControl<Unit, Unit>()

    private fun bindArchivedSection() {
        subscribeUntilDestroy(archivedSectionPm.archiveSuccess.a()) {
            triggerCommand(archivedCommand)
        }
        subscribeUntilDestroy(archivedSectionPm.archiveError.a()) {
            processError(it, false, true)
        }
        subscribeUntilDestroy(archivedSectionPm.archiveClicks.b().throttleUi()) {
            // A consolidated item archives all of its barcodes, otherwise only its own one
            val barcodes = if (consolidatedFeaturePm.isConsolidatedState.value) {
                // With no barcode list yet, an empty list is passed on rather than nothing at all.
                consolidatedFeaturePm.barcodesState.valueOrNull ?: emptyList()
            } else {
                listOf(barcode)
            }
            passTo(archivedSectionPm.archiveAction, barcodes)
        }
    }

    private fun handlePaymentError(e: Throwable) {
        Logger.error(e)
        // Any error that is not a MobileApiException gets a null code and so goes to the generic
        // processError branch.
        val code = (e as? MobileApiException)?.code
        when (code) {
            1115 -> accessDeniedDialog.h(Unit)
            2804 -> paymentUnavailableDialog.h(Unit)
            null -> processError(e)
            else -> {
                errorDialog.h(
                    Pair(
                        resources.getString(R.string.error),
                        resources.getString(R.string.customs_payment_failed_message)
                    )
                )
                // Only this branch resets the payment progress. The two dialog branches leave it
                // as it is.
                passTo(deliveryPaymentPm.paymentProgress, false)
            }
        }
    }

    private fun handleSendCodeError(e: Throwable) {
        val code = (e as? MobileApiException)?.code
        // 1024: sending the code was blocked by the antispam protection
        if (code != 1024) {
            // Every other code goes to generic handling, including null for errors that are not
            // API errors.
            processError(e)
            return
        }
        antispamDialog.h(resources.getString(R.string.combined_delivery_rover_error_antispam_send_code))
    }

    private fun processTariffOrder(order: TariffOrder, type: DeliveryType) {
        // An order that carries a payment must be paid first. The payment form opens with the
        // selected SBP bank, and the order is not yet reported as placed.
        if (order.payment != null) {
            sendCommand(
                combinedDeliveryPaymentMethodPm.openPaymentFormCommand,
                DeliveryPaymentFormData(
                    DeliveryOrder(order),
                    type,
                    combinedDeliveryPaymentMethodPm.selectedSbpBank.value
                )
            )
            return
        }
        sendCommand(deliveryOrderedCommand, true)
        // HYPER only stops the payment progress and skips the refresh. Other delivery types reload
        // the details.
        if (type == DeliveryType.HYPER) {
            passTo(deliveryPaymentPm.paymentProgress, false)
            return
        }
        triggerAction(refreshAction)
    }

    private fun bindCancelCourierDialog() {
        subscribeUntilDestroy(cancelCourierDialogPm.cancelSuccess.b()) {
            triggerAction(refreshAction)
            cancelCourierState.q()
        }
        subscribeUntilDestroy(cancelCourierDialogPm.cancelError.b()) {
            processError(it, true, false)
        }
    }

    private fun handleRoverCodeError(e: Throwable) {
        val code = (e as? MobileApiException)?.code
        when (code) {
            1115 -> accessDeniedDialog.h(Unit)
            // 1023: the entered code is wrong
            1023 -> {
                // The error text is stored first so that the re-sent rover data below carries it.
                setState(
                    roverOffloadData,
                    roverOffloadData.value.copy(errorMessageStringId = R.string.combined_delivery_rover_wrong_code)
                )
                // The rover dialog is shown again with the error. The !! throws if the loaded item
                // has no current delivery. registeredUser is false when the auth state is empty.
                sendCommand(
                    roverDeliveryCommand,
                    RoverDeliveryData(
                        detailedTrackedItemState.value.currentDelivery!!,
                        roverOffloadData.value,
                        registeredUser = userAuthorizedState.valueOrNull == true
                    )
                )
            }
            // 1025: no retries are left
            1025 -> {
                setState(
                    roverOffloadData,
                    roverOffloadData.value.copy(errorMessageStringId = R.string.combined_delivery_rover_retry_limit_exceed)
                )
                sendCommand(
                    roverDeliveryCommand,
                    RoverDeliveryData(
                        detailedTrackedItemState.value.currentDelivery!!,
                        roverOffloadData.value,
                        registeredUser = userAuthorizedState.valueOrNull == true
                    )
                )
            }
            else -> processError(e)
        }
    }

    /**
     * elapsedRealtime is monotonic and counts deep sleep, so intervals are not affected by
     * wall-clock changes.
     */
    private fun currentElapsedTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Unpaid deliveries always show payment. A paid one shows it only with more than one button
     * and a QR_PAYMENT kind. For example, paid with 2 buttons and QR gives true, and paid with 1
     * button gives false. Missing button data counts as 0 buttons.
     */
    private fun shouldShowPayment(): Boolean {
        val size = combinedDeliveryPaymentMethodPm.paymentButtonData.valueOrNull?.buttons?.size ?: 0
        if (CommonDeliveryInfo.isPaid(detailedTrackedItemState.valueOrNull?.currentDelivery, paymetCallbackStatus.valueOrNull)) {
            if (size > 1) {
                val type = detailedTrackedItemState.valueOrNull?.currentDelivery?.tariffOrder?.paymentKind
                if (type == DeliveryPaymentKindType.QR_PAYMENT) {
                    return true
                }
            }
            return false
        }
        return true
    }

    private fun bindDeliveryMethodFeature() {
        subscribeUntilDestroy(deliveryMethodFeaturePm.uiData.f().map { hasNonEmptyItems(it) }) {
            updateToggle(this, it)
        }
    }

    companion object {
        private fun hasCurrentDelivery(it: DetailedTrackedItemViewModel): Boolean {
            return it.currentDelivery != null
        }

        private fun reportHyperDeliveryComplete(pm: TrackedItemDetailsPm, completed: Boolean) {
            // Only completed deliveries are reported. A false value sends no event.
            if (completed) {
                pm.analyticsManager.reportEvent(pm.resources.getString(R.string.ym_id_delivery_hyper_complete))
            }
        }

        private fun canStartPayment(pm: TrackedItemDetailsPm, it: Unit): Boolean {
            // Blocks a new payment start while one is still in progress.
            return !pm.combinedDeliveryPaymentMethodPm.isPaymentInProgress()
        }

        private fun loadUserInfo(pm: TrackedItemDetailsPm, it: Unit): ObservableSource<UserInfo> {
            return pm.getUserInfo.execute()
        }

        private fun reportShelfLifeClick(pm: TrackedItemDetailsPm, it: ShelfLifeFeaturePm.Place) {
            val button = when (it) {
                // Each place reports its own button label.
                ShelfLifeFeaturePm.Place.STORAGE -> "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u041f\u0440\u043e\u0434\u043b\u0438\u0442\u044c \u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435\" (\u0441\u0440\u043e\u043a \u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f)"
                ShelfLifeFeaturePm.Place.SERVICES -> "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u041f\u0440\u043e\u0434\u043b\u0438\u0442\u044c \u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435\""
            }
            pm.analyticsScreenHelper.reportButtonClick(button)
        }

        private fun pairWithCallback(
            model: DetailedTrackedItemViewModel,
            paymetCallbackStatus: PaymentCallback
        ): Pair<DetailedTrackedItemViewModel, PaymentCallback> {
            return model to paymetCallbackStatus
        }

        private fun onDetailedItemLoaded(pm: TrackedItemDetailsPm, model: DetailedTrackedItemViewModel) {
            // Set on every load, whatever the model holds.
            pm.setState(pm.itemLoadedState, true)
        }

        private fun isShelfLifeButtonVisible(it: ShelfLifeButtonViewHolderDelegate.ShelfLifeButtonData): Boolean {
            return it.isVisible
        }

        private fun hasTariffOrder(pm: TrackedItemDetailsPm, it: Unit): Boolean {
            return pm.tariffOrderState.hasValue()
        }

        private fun onCommonError(pm: TrackedItemDetailsPm, e: Throwable) {
            pm.handleCommonError(e, false)
        }

        private fun loadCodeLength(
            pm: TrackedItemDetailsPm,
            detailedTrackedItemViewModel: DetailedTrackedItemViewModel
        ): SingleSource<Pair<Int, DetailedTrackedItemViewModel>> {
            // The model is paired with the code length so the next step gets both from one
            // emission.
            return pm.deliveryRepository.getCodeLength(detailedTrackedItemViewModel.barcode)
                .map { codeLength -> codeLength to detailedTrackedItemViewModel }
        }

        private fun isTrue(it: Boolean): Boolean {
            return it
        }

        private fun onDetailsLoaded(pm: TrackedItemDetailsPm, pair: Pair<DetailedTrackedItemViewModel, PaymentCallback>) {
            val (model, callback) = pair
            pm.updateDeliveryDetails(model)
            pm.updatePaymentDetails(model, callback)
            pm.applyBarcodeState(model)
            // This state only moves from false to true. A later load that has events does not
            // reset it.
            if (!pm.noEventsState.value && model.events.isEmpty()) {
                pm.setState(pm.noEventsState, true)
            }
            // Fired after the delivery, payment and barcode state above has been applied.
            pm.passTo(pm.detailsLoadedAction, Unit)
            pm.passTo(pm.mmoBannerPm.detailsAction, model)
        }

        private fun getSelectedDeliveryType(pm: TrackedItemDetailsPm, it: Unit): DeliveryType {
            return pm.combinedDeliveryPaymentMethodPm.selectedDeliveryType.value
        }

        private fun onUserInfoLoaded(pm: TrackedItemDetailsPm, info: UserInfo) {
            // The state is set before the action fires, so handlers of userInfoLoadedAction can
            // read it.
            pm.setState(pm.userInfoState, info)
            pm.triggerAction(pm.userInfoLoadedAction)
        }

        private fun reportShelfLifeButtonShown(pm: TrackedItemDetailsPm, b: Boolean) {
            pm.analyticsScreenHelper.reportButtonShown("\u043a\u043d\u043e\u043f\u043a\u0430 \"\u041f\u0440\u043e\u0434\u043b\u0438\u0442\u044c \u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435\"")
        }

        private fun checkNonSbpPayment(pm: TrackedItemDetailsPm, it: Unit): Boolean {
            return pm.isNonSbpPayment()
        }

        private fun logError(e: Throwable) {
            Logger.debug { errorMessage(e) }
        }

        private fun downloadEzp(pm: TrackedItemDetailsPm, isPenalty: Boolean): SingleSource<*> {
            // Penalty and regular documents use separate progress states, so each shows its own
            // spinner.
            val state = if (isPenalty) pm.penaltyEzpProgress else pm.ezpProgress
            // Uses the loaded item's barcode, not the constructor one, so detailedTrackedItemState
            // must already hold a value.
            return pm.trackedItemsRepository.downloadEzp(
                pm.detailedTrackedItemState.value.barcode,
                pm.fileHelper.getEzpFile(pm.detailedTrackedItemState.value.barcode)
            )
                .bindProgress(state.consumer)
        }
    }
}
