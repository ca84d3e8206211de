/*
 * Drives the picking-status section of a tracked-item detail screen. The incoming item stream is
 * held as state and combined with three inputs to build the section's display data: picker
 * availability, a chosen payment method, and a payment callback looked up from the tariff order's
 * payment URL. User actions become commands for the view, such as opening a payment form, showing
 * a cancel dialog, reporting one-click success or reporting that no order exists. Repository calls
 * run only once the item state has a value. Their errors go to handleCommonErrorWithDefaults, and
 * the stream is then resubscribed with retry. performCreate must run for the analytics binding of
 * the courier-cancel action to be attached.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.tracking.details.detailscreen.resolvePaymentCallback
import com.norroria.welreza.client.android.ui.tracking.details.sections.PickingStatusViewHolderDelegate.Step
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import io.reactivex.Single
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.picker.OmsPickerService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CanceledDeliveryEntity
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.OneClickStatus
import ru.welreza.entities.ti.TariffOrder

class PickingStatusSectionPm(
    private val sourceId: Int,
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    paymentCallbacksRepository: PaymentCallbacksRepository,
    omsPickerService: OmsPickerService,
    deliveryRepository: DeliveryRepository,
    private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {

    /**
     * Latest item. Most handlers below read its value directly, so they first filter on hasValue
     * so that nothing is read before the first emission.
     */
    private val itemState: State<DetailedTrackedItemViewModel> = itemObservable.toState { it }

    val cancelDoneCommand = Command<Unit>()

    /**
     * If the payment result is unknown and a previous tariff order exists, the payment form is
     * reopened with isCancel set to true. Otherwise the confirmation dialog is shown.
     */
    val cancelPaymentAction = Action<Unit>().handledBy {
        it.filter { itemState.hasValue() }
            .subscribe {
                val lacTariffOrder = itemState.value.previousPartnerDelivery?.tariffOrder
                if (paymentUnknownState.valueOrNull == true && lacTariffOrder != null) {
                    acceptValue(paymentFormCommand, PaymentFormData(lacTariffOrder, true))
                } else {
                    dialog.show(Unit)
                }
            }
    }

    val okAction = Action<Unit>()

    /**
     * Cancels the courier for the current barcode and fires cancelDoneCommand on success. After an
     * error, retry resubscribes to the action, so a later tap calls the repository again.
     */
    val cancelCourierAction = Action<Unit>().handledBy {
        it.filter { itemState.hasValue() }
            .flatMapSingle { deliveryRepository.cancelDelivery(itemState.value.barcode, null, null) }
            .doOnError {
                handleCommonErrorWithDefaults(it, false)
            }
            .retry()
            .subscribe { acceptUnit(cancelDoneCommand) }
    }

    val paymentMethodAction: Action<FullPaymentMethod> = Action<FullPaymentMethod>()

    /**
     * Clears the chosen method held in paymentMethod, which pickingStatusState reads through
     * valueOrNull.
     */
    val resetPaymentMethodAction = Action<Unit>()
        .handledBy { it.subscribe { paymentMethod.reset() } }

    private val paymentMethod: State<FullPaymentMethod> = paymentMethodAction.observable
        .toState { it }

    /**
     * True when the picker service says the previous partner delivery still requires payment.
     */
    private val pickerAvailable = itemObservable.toState {
        omsPickerService.isPaymentRequired(it.previousPartnerDelivery)
    }

    /**
     * Looks up the payment outcome for the previous delivery's payment URL. distinctUntilChanged
     * on the URL and order pair avoids repeat lookups when only picker availability changes. An
     * empty or missing URL gives UNKNOWN with no call, and a failed lookup also falls back to
     * UNKNOWN.
     */
    private val paymentCallback: State<PaymentCallback> = Observable.merge(itemState.observable, pickerAvailable.observable)
        .filter { itemState.hasValue() && pickerAvailable.hasValue() }
        .map {
            val data = itemState.value.previousPartnerDelivery
            data?.tariffOrder?.paymentURL.orEmpty() to data?.tariffOrder
        }
        .distinctUntilChanged()
        .flatMapSingle { (paymentUrl, tariffOrder) ->
            if (paymentUrl.isNotEmpty()) {
                paymentCallbacksRepository.getPaymentCallback(paymentUrl)
                    .map { resolvePaymentCallback(it, tariffOrder) }
                    .onErrorReturnItem(PaymentCallback.UNKNOWN)
            } else {
                Single.just(PaymentCallback.UNKNOWN)
            }
        }.toState { it }

    /**
     * True only when the previous order has a non-null payment URL and the looked-up callback is
     * UNKNOWN. cancelPaymentAction and the section data both read it.
     */
    private val paymentUnknownState: State<Boolean> =
        Observable.merge(itemState.observable, paymentCallback.observable)
            .filter { itemState.hasValue() }
            .toState {
                val previousDelivery = itemState.value.previousPartnerDelivery
                val cardPaymentURL = previousDelivery?.tariffOrder?.paymentURL != null
                cardPaymentURL && paymentCallback.valueOrNull == PaymentCallback.UNKNOWN
            }

    /**
     * Rebuilt whenever the item, picker availability, payment method or callback emits, but only
     * once both the item and availability are known.
     */
    val pickingStatusState: State<PickingStatusViewHolderDelegate.Data> =
        Observable.merge(
            itemState.observable,
            pickerAvailable.observable,
            paymentMethod.observable,
            paymentCallback.observable
        ).filter { itemState.hasValue() && pickerAvailable.hasValue() }
            .toState {
                val delivery = itemState.value.previousPartnerDelivery
                val isPickerAvailable = pickerAvailable.value
                // Order matters in the when below: CANCEL wins first, then FAILED or a null URL
                // gives PAYMENT_FAILED. For example, PAYMENT_PROCESSING with the picker available
                // and a null URL gives PAYMENT_FAILED. The same case with the picker unavailable
                // gives PAYMENT_PENDING.
                val shouldCancelPayment = isPickerAvailable && paymentCallback.valueOrNull == PaymentCallback.CANCEL
                val shouldReturnToOms = isPickerAvailable
                        && (paymentCallback.valueOrNull == PaymentCallback.FAILED
                        || delivery?.tariffOrder?.paymentURL == null)

                val step = when (delivery?.deliveryStatus) {
                    CurrentPartnerDeliveryStatus.CREATED,
                    CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING -> when {
                        shouldCancelPayment -> Step.PAYMENT_CANCELING
                        shouldReturnToOms -> Step.PAYMENT_FAILED
                        isPickerAvailable -> Step.NEED_PAYMENT
                        else -> Step.PAYMENT_PENDING
                    }
                    CurrentPartnerDeliveryStatus.IN_WORK,
                    CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR -> Step.SEARCH_COURIER
                    CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS -> Step.COURIER_TO_CLIENT
                    CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR -> Step.COURIER_TO_OPS
                    CurrentPartnerDeliveryStatus.ARRIVED_AT_DELIVERY_PLACE,
                    CurrentPartnerDeliveryStatus.FINISHED -> Step.FINISHED
                    // These statuses, and a missing delivery, show no step.
                    CurrentPartnerDeliveryStatus.RETURN_TO_OPS,
                    CurrentPartnerDeliveryStatus.CANCELED,
                    CurrentPartnerDeliveryStatus.UNKNOWN,
                    null -> null
                }

                // The third flag is true if the delivery is payable or already has a payment URL.
                // A missing payment-unknown value counts as false.
                PickingStatusViewHolderDelegate.Data(
                    omsPickerService.isStatusActive(delivery),
                    step,
                    delivery?.isPayable == true || delivery?.tariffOrder?.paymentURL != null,
                    paymentUnknownState.valueOrNull ?: false,
                    delivery?.amount,
                    omsPickerService.isPickupAvailable(delivery),
                    paymentMethod.valueOrNull
                )
            }

    /**
     * Confirmation dialog opened by cancelPaymentAction when the payment form is not reopened.
     */
    val dialog: DialogControl<Unit, Unit> = dialogControl()

    // Emits the canceled delivery only when the "show" flag switches to true.
    val cancelledDeliveryCommand: Command<CanceledDeliveryEntity> =
        itemState.observable
            .map { it.canceledDelivery to omsPickerService.isOmsPickerInvoice(it.canceledDelivery) }
            .distinctUntilChanged { a, b -> a.second == b.second }
            .filter { it.second }
            .toCommand { it.first }

    /**
     * Triggered only from payAction. Recreates the OMS payment for the barcode with the chosen
     * card id, or with null when no method is chosen.
     */
    private val cancelDeliveryAction = Action<Unit>().handledBy {
        it.filter { itemState.hasValue() }
            .flatMapSingle { deliveryRepository.recreateOmsPayment(
                itemState.value.barcode,
                paymentMethod.valueOrNull?.card?.id
            ) }
            .doOnError {
                handleCommonErrorWithDefaults(it)
            }
            .retry()
            .subscribe {
                // One-click success takes priority. Otherwise a null payment URL means there is no
                // order, and any other result opens the form for the returned order.
                if (it.oneClickStatus == OneClickStatus.SUCCESS) {
                    acceptUnit(oneClickSuccessCommand)
                    return@subscribe
                }
                if (it.paymentURL == null) {
                    acceptUnit(noOrderCommand)
                    return@subscribe
                }
                acceptValue(paymentFormCommand, PaymentFormData(it, false))
            }
    }

    val paymentFormCommand = Command<PaymentFormData>()

    val oneClickSuccessCommand = Command<Unit>()

    val noOrderCommand = Command<Unit>()

    // A payable delivery without a payment link is paid through the repository first.
    val payAction = Action<Unit>().handledBy {
        it.filter { itemState.hasValue() }
            .subscribe {
                val data = itemState.value
                val lacTariffOrder = data.previousPartnerDelivery?.tariffOrder
                // Three outcomes. A payable delivery with a null or empty URL recreates the
                // payment, and a non-empty URL opens the form directly. Any other case fires
                // noOrderCommand, for example a non-payable delivery with no tariff order.
                if (data.previousPartnerDelivery?.isPayable == true
                    && lacTariffOrder?.paymentURL.isNullOrEmpty()
                ) {
                    acceptUnit(cancelDeliveryAction)
                } else {
                    if (lacTariffOrder != null && !lacTariffOrder.paymentURL.isNullOrEmpty()) {
                        acceptValue(paymentFormCommand, PaymentFormData(lacTariffOrder, false))
                    } else {
                        acceptUnit(noOrderCommand)
                    }
                }
            }
    }

    /**
     * Sends an analytics event with the source id and two fixed strings each time the
     * courier-cancel action fires, until the model is destroyed.
     */
    private fun bindViewActions() {
        cancelCourierAction.observable.untilDestroy {
            analyticsManager.reportTriple(
                sourceId,
                "\u043a\u043d\u043e\u043f\u043a\u0430: \"\u0414\u0430\" \u0411\u043b\u043e\u043a: \"\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c \u0432\u044b\u0437\u043e\u0432\u044b \u043a\u0443\u0440\u044c\u0435\u0440\u0430?\"",
                "\u0442\u0430\u043f"
            )
        }
    }

    /**
     * Calls the base implementation first, then attaches the analytics binding.
     */
    override fun performCreate() {
        super.performCreate()
        bindViewActions()
    }

    /**
     * isCancel is true only when sent from cancelPaymentAction. The pay and recreate-payment flows
     * pass false.
     */
    data class PaymentFormData(
            val tariffOrder: TariffOrder,
            val isCancel: Boolean
    )
}
