package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.text.TextUtils
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.delivery.defaultDeliveryPaymentData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.euv.EuvSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.LetterNotificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.BarcodeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.E22FeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ServicesButtonsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.action
import me.soldavio.rxpm.command
import me.soldavio.rxpm.state
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.model.location.LocationModel
import ru.welreza.android.domain.model.payment.PaymentPenaltyForm
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.utils.extensions.nullIf
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.CreditCardsNetwork
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Presentation model for the detail screen of the single tracked item identified by barcode. It
 * also wires up the section models passed in.
 */
class TrackedItemDetailsPm(
    private val barcode: String,
    private val getRecentTrackedItem: GetRecentTrackedItem,
    private val cachedUser: GetCachedUser,
    private val getUserInfo: GetUserInfo,
    private val opsBookingRepository: OpsBookingRepository,
    private val stringProvider: StringProvider,
    private val renameRpoFeature: RenameRpoFeaturePm,
    private val mobileAdsSection: MobileAdsSectionPm,
    private val bottomMobileAdsSection: MobileAdsSectionPm,
    private val cancelCourierDialog: CancelCourierDialogPm,
    private val canceledDeliveryFeature: CanceledDeliveryFeaturePm,
    private val euvSection: EuvSectionPm,
    private val letterNotificationSection: LetterNotificationSectionPm,
    private val deadlineDeliverySection: DeadlineDeliverySectionPm,
    private val barcodeFeature: BarcodeFeaturePm,
    private val combinedDeliveryPaymentMethod: CombinedDeliveryPaymentMethodPm,
    private val servicesButtonsFeature: ServicesButtonsFeaturePm,
    private val e22Feature: E22FeaturePm
) : ScreenPresentationModel() {

    private var initialStatusCode: String? = null

    private val detailsSubscribeAction = action<String>()
    private val callAction = action<Unit>()
    private val authorizedUserAction = action<Unit>()
    private val secondaryAction = action<Unit>()
    private val followUpAction = action<Unit>()
    private val paymentMethodsUpdatedAction = action<Unit>()
    private val agreementAction = action<Pair<Any, Any>>()

    private val detailedItemState = state<DetailedTrackedItemViewModel>()
    private val contentState = state<Any>()

    private val opsBookingState = state<Any>()
    private val loadingState = state<Boolean>()

    private val formAction = state<Any>()

    private val progressState = state<Boolean>()
    private val loadingState2 = state<PaymentButtonData>()
    private val roverAvailableState = state<Boolean>()
    private val eleventhStatusState = state<List<PaymentMethodChoiceAdapter.PaymentMethodItem>>(emptyList())
    private val barcodeState = state<Boolean>()

    private val closeDialogCommand = command<RoverDeliveryData>()

    private val navigateCommand = command<Any>()

    private val refreshCommand = command<Any>()

    private val acceptSuggestionCommand = command<Unit>()
    private val resumeCommand = command<Unit>()
    private val fortyFifthAction = action<Unit>()
    private val pickupCommand = command<Unit>()

    private val renameCommand = command<GeneratePdfArgs>()

    private val confirmDialog: DialogControl<ErrorStates, Unit> = dialogControl()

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

    /**
     * code holds the item name when isF22o is true, otherwise the tracking code.
     */
    data class GeneratePdfArgs(
        val code: String,
        val isF22o: Boolean
    )

    private fun generatePdfCommand(
        model: DetailedTrackedItemViewModel
    ) {
        val isF22o = model.payPending()

        /**
         * A pending payment uses the item name as the PDF code; otherwise the tracking code is
         * used. The chosen value must be non-null, or !! throws NullPointerException.
         */
        renameCommand.V0(if (isF22o) {
            GeneratePdfArgs(
                code = model.getItemName()!!,
                isF22o = isF22o
            )
        } else {
            GeneratePdfArgs(
                code = model.getTrackingCode()!!,
                isF22o = isF22o
            )
        }
        )
    }

    private fun showRoverDelivery(it: Unit) {
        val model = detailedItemState.i()
        val delivery = model?.getCurrentDelivery()
        // The dialog opens only for a rover delivery. A missing model, a missing delivery or any
        // other delivery type does nothing.
        if (delivery != null && delivery.type == DeliveryType.ROVER) {
            val countdownText = getResendSmsCountdownText()
            getRoverResendState().W0(currentRealtimeMillis())
            closeDialogCommand.V0(
                RoverDeliveryData(
                    delivery,
                    getRoverOffloadData().i()?.copy(resendSmsCountdownText = countdownText),
                    formatDeliveryCountdown(delivery.roverRobotInfo?.arrivalTime, delivery.status),
                    getDeliveryTitle(),
                    roverAvailableState.h(),
                    loadingState.i() == true
                )
            )
        }
    }

    private fun toPaymentMethodItems(network: CreditCardsNetwork): List<PaymentMethodChoiceAdapter.PaymentMethodItem> {
        return PaymentMethodChoiceAdapter.createItems(network.cards)
    }

    /**
     * A lost connection gets the no-network confirm dialog instead of the generic error display.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is ConnectionException) {
            confirmDialog.h(ErrorStates.ERROR_NO_NETWORK)
        } else showError(throwable, false)
    }

    private fun requestPickup(it: Unit) {
        pickupCommand.U0()
    }

    private fun isCurrentBarcode(event: NotificationEvents.BarcodeEvent): Boolean {
        // TextUtils.equals compares contents and is null-safe, so events carrying another item's
        // barcode are filtered out.
        return TextUtils.equals(barcode, event.barcode)
    }

    private fun handleDetailsError(throwable: Throwable) {
        showError(throwable, false)
    }

    /**
     * Only MobileApiException codes 1115 and 2711 get their own commands. Every other failure, API
     * or not, goes to showError.
     */
    private fun handleBookingError(e: Throwable) {
        if (e is MobileApiException) {
            when (e.code) {
                1115 -> acceptSuggestionCommand.U0()
                2711 -> resumeCommand.U0()
                else -> showError(e)
            }
        } else {
            showError(e)
        }
    }

    private fun onFollowUp(unit: Unit) {
        followUpAction.S0()
    }

    private fun passE22Data(data: E22FeaturePm.Data) {
        servicesButtonsFeature.e22DataAction.T0(data)
    }

    private fun loadUserInfo(user: UserInfo): Observable<UserInfo> {
        // Only the NO_USER placeholder triggers a network fetch with the progress flag. A real
        // cached user is emitted directly, without progress. doOnError reacts to a failure but
        // does not swallow it, so the error still reaches the subscriber.
        return if (user == GetCachedUser.NO_USER) {
            getUserInfo.execute()
                .doOnSubscribe { markLoading(it) }
                .doFinally { finishLoading() }
                .doOnError { handleUserInfoError(it) }
        } else {
            Observable.just(user)
        }
    }

    private fun updatePaymentMethods(list: List<PaymentMethodChoiceAdapter.PaymentMethodItem>) {
        if (list.isNotEmpty()) {
            // Once the delivery info counts as paid, no payment methods are offered and the list
            // is cleared.
            if (!CommonDeliveryInfo.isPaid(detailedItemState.i()?.getDeliveryInfo())) {
                // A state with no value yet is treated as an empty list.
                val currentItems = eleventhStatusState.i() ?: emptyList()
                // Keep the previous selection, by card or by position, in the new list
                val selectedCardId = currentItems.firstOrNull { it.isSelected }?.fullPaymentMethod?.creditCard?.id
                // indexOfFirst returns -1 when nothing is selected; nullIf turns that into null,
                // so a missing selection is one null check.
                val selectedIndex = currentItems.indexOfFirst { it.isSelected }.nullIf { it < 0 }
                // With no previous selection, the new list is stored unchanged and keeps its own
                // isSelected flags.
                if (selectedCardId == null && selectedIndex == null) {
                    eleventhStatusState.W0(list)
                } else {
                    eleventhStatusState.W0(
                        list.mapIndexed { index, item ->
                            item.copy(
                                isSelected = item.fullPaymentMethod.creditCard?.id == selectedCardId ||
                                        selectedIndex != null && selectedIndex == index
                            )
                        }
                    )
                }
            } else {
                eleventhStatusState.W0(emptyList())
            }
        } else {
            eleventhStatusState.W0(emptyList())
        }
        // This fires on every path, including both clearing branches, so listeners also see an
        // update when the list becomes empty.
        paymentMethodsUpdatedAction.S0()
    }

    private fun refreshSections(it: Unit) {
        renameRpoFeature.refreshAction.S0()
        mobileAdsSection.refreshAction.S0()
        bottomMobileAdsSection.refreshAction.S0()
    }

    private fun hasText(text: String): Boolean {
        // A string of only spaces counts as having text.
        return text.length > 0
    }

    private fun subscribeEuvErrors() {
        subscribeFunction(euvSection.errorCommand.a()) { t ->
            if (t is MobileApiException) {
                // Only an API error whose code, as text, equals initialStatusCode opens the
                // ERROR_EUV_EXPIRED confirm dialog. Any other code, or any non-API error, shows
                // the generic EUV download error dialog. While initialStatusCode is null, no code
                // can match.
                if (t.code.toString() == initialStatusCode) {
                    confirmDialog.h(ErrorStates.ERROR_EUV_EXPIRED)
                } else {
                    errorDialog().h(
                        stringProvider.getString(R.string.error_download_euv_title) to
                                stringProvider.getString(R.string.error_download_euv_message)
                    )
                }
            } else errorDialog().h(
                stringProvider.getString(R.string.error_download_euv_title) to
                        stringProvider.getString(R.string.error_download_euv_message)
            )
        }
    }

    private fun markLoading(disposable: Disposable) = progressState.W0(true)

    private fun trackBarcodeEvent(event: NotificationEvents.BarcodeEvent) {
        detailsSubscribeAction.T0(event.barcode)
    }

    private fun onUserInfoLoaded(info: UserInfo) {
        // An unauthorized user gets the default payment data instead of the authorized-user flow.
        if (info.isAuthorized) {
            authorizedUserAction.S0()
        } else {
            loadingState2.W0(defaultDeliveryPaymentData())
        }
    }

    private fun sendCourierLocation(model: LocationModel) {
        // Only latitude and longitude are copied; the other Location fields keep their defaults.
        val location = android.location.Location("")
        location.latitude = model.latitude
        location.longitude = model.longitude
        cancelCourierDialog.locationAction.T0(location)
    }

    private fun handlePaymentButtonData(deliveryPaymentData: PaymentButtonData) {
        val method = deliveryPaymentData.fullPaymentMethod?.paymentMethod
        // A null payment method does nothing. SBP resets the button to the default payment data,
        // PAYONLINE re-signals updated methods, and every other method leaves state unchanged.
        if (method != null) {
            when (method) {
                PaymentMethod.SBP -> loadingState2.W0(defaultDeliveryPaymentData())
                PaymentMethod.PAYONLINE -> paymentMethodsUpdatedAction.S0()
                PaymentMethod.FORMLESS,
                PaymentMethod.COURIER,
                PaymentMethod.PROMO,
                PaymentMethod.FAKE_EMS,
                PaymentMethod.RECIPIENT_PAY,
                PaymentMethod.PAYMENT_UPON_RECEIPT,
                PaymentMethod.CASH,
                PaymentMethod.PENDING_BIND_CARD,
                PaymentMethod.ADD_CARD,
                PaymentMethod.SBP_SUBSCRIPTION -> Unit
            }
        }
    }

    private fun loadCachedUser(it: Unit): ObservableSource<UserInfo> {
        return cachedUser.execute()
    }

    private fun toPenaltyPair(form: PaymentPenaltyForm): Pair<String, PaymentPenaltyForm> {
        return Pair(barcode, form)
    }

    private fun setBarcodeState(it: String) {
        // The state is set to true whatever barcode string arrives.
        barcodeState.W0(true)
    }

    private fun subscribeActions() {
        subscribeFunction(e22Feature.clickAction.b()) { trackDetailsClick(it) }
        subscribeFunction(fortyFifthAction.b()) { trackBlankButtonClick(it) }
        subscribeFunction(callAction.b().map { bookingButtonText(it) }) { handleCallVariant(it) }
        // Only pairs accepted by isAgreementPair reach the rover offload handling.
        subscribeFunction(agreementAction.b().filter { isAgreementPair(it) }) { handleRoverOffload(it) }
        subscribeFunction(
            canceledDeliveryFeature.dataState.f()
                .filter { isOmsPickerCanceled(it) }
                .throttleClicks()
        ) { trackCanceledInfoShown(it) }
    }

    private fun finishLoading() = progressState.W0(false)

    companion object
}
