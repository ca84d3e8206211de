/*
 * Builds the state for choosing how a tracked-item delivery is paid: online card payment, SBP or
 * cash. Once the delivery type, the allowed payment kinds and the allowed payment types all have
 * values, performCreate resolves a preferred method (a prefill, a past successful postman
 * delivery, or PAYONLINE). buildPaymentButtonData then turns the allowed types into items with one
 * marked selected, and the result lands in paymentButtonState. A refresh re-sends that state as a
 * command and logs analytics by delivery type. For SBP, the installed banks are reordered so the
 * last used one comes first, a single bank is picked automatically and an empty list opens a
 * dialog.
 */
package com.norroria.welreza.client.android.ui.delivery

import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.TrackedItemDelivery
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SbpBankItem
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.preferences.PaymentMethodPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import io.reactivex.Observable
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.PaymentMethod.CASH
import ru.welreza.entities.sendpackage.PaymentMethod.PAYONLINE
import ru.welreza.entities.sendpackage.PaymentMethod.SBP
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.SuccessfulDelivery

/**
 * Returns the first successful delivery whose deliveryType equals this delivery's type, or null
 * when the list is null or nothing matches.
 */
fun TrackedItemDelivery.findSuccessfulDelivery() =
    successfulDeliveries?.firstOrNull { it.deliveryType == type }
/**
 * Button data with no selected method and no items.
 */
val defaultPaymentButtonData =
    PaymentButtonData(null, emptyList())
/**
 * QR_PAYMENT gives SBP and SBP_SUBSCRIPTION gives SBP_SUBSCRIPTION; anything else falls back to
 * PAYONLINE, including null, PB_PAYMENT_ONE_CLICK and UNKNOWN.
 */
fun toPaymentMethod(type: DeliveryPaymentKindType?): PaymentMethod =
    when (type) {
        DeliveryPaymentKindType.QR_PAYMENT -> PaymentMethod.SBP
        DeliveryPaymentKindType.SBP_SUBSCRIPTION -> PaymentMethod.SBP_SUBSCRIPTION
        else -> PaymentMethod.PAYONLINE
    }
/**
 * Partial inverse of toPaymentMethod: only PAYONLINE and SBP have a kind, so SBP_SUBSCRIPTION maps
 * to SBP_SUBSCRIPTION one way but to null on the way back.
 */
fun PaymentMethod.toDeliveryPaymentKindType(): DeliveryPaymentKindType? =
    when (this) {
        PaymentMethod.PAYONLINE -> DeliveryPaymentKindType.PB_PAYMENT
        PaymentMethod.SBP -> DeliveryPaymentKindType.QR_PAYMENT
        PaymentMethod.FAKE_EMS,
        PaymentMethod.PROMO,
        PaymentMethod.RECIPIENT_PAY,
        PaymentMethod.ADD_CARD,
        PaymentMethod.PENDING_BIND_CARD,
        PaymentMethod.SBP_SUBSCRIPTION,
        PaymentMethod.CASH,
        PaymentMethod.COURIER,
        PaymentMethod.FORMLESS,
        PaymentMethod.PAYMENT_UPON_RECEIPT -> null
    }

/**
 * When delivery is null, no past successful delivery is consulted and the availability flag
 * reduces to whether a method exists.
 */
class CombinedDeliveryPaymentMethodPm(
    private val delivery: TrackedItemDelivery? = null,
    private val analyticsManager: AnalyticsManager,
    private val paymentMethodPreferences: PaymentMethodPreferences
) : ScreenPresentationModel() {

    /**
     * Each method sent here becomes the prefill, which beats every other default while the method
     * is not marked as changed manually.
     */
    val paymentMethodAction = Action<PaymentMethod>()
    val navigateCommand = Command<Unit>()

    val selectedBankState = State<SbpBankItem>()
    val clearBanksAction = Action<Unit>()
    val bankListCommand = Command<List<SbpBankItem>>()
    val bankListAction = Action<List<SbpBankItem>>()
    val bankSelectAction = Action<SbpBankItem>()
    val paymentButtonState = State<PaymentButtonData>()
    val dialogControl = dialogControl<Unit, Unit>()
    val refreshAction = Action<Unit>()
    val paymentButtonCommand = Command<PaymentButtonData>()
    private val prefillDeliveryPaymentMethodState by savedState<PaymentMethod>(null)
    val buttonShownState = State(false)
    /**
     * While true, the combined pipeline stops recomputing lastSelectedPaymentMethodState and
     * reuses whatever it holds.
     */
    val isPaymentMethodWasChangedManuallyState by savedState(false)
    val dismissCommand = Command<Unit>()
    val paymentKindTypesState = State<List<DeliveryPaymentKindType>>()
    val paymentTypesState = State<List<DeliveryPaymentType>>()
    val currentDeliveryTypeState by savedState<DeliveryType>(null)
    /**
     * The method the button data is built around; recomputed on each input change unless the
     * method was changed manually.
     */
    val lastSelectedPaymentMethodState by savedState<PaymentMethod>(null)
    val postmanState = State(false)
    /** The order is paid by SBP: the screen answers with the installed banks (bankListAction). */
    val requestInstalledSbpBanks = Command<Unit>()
    /** Opens the payment of the order in the picked bank's app. */
    val doStartPayment = Command<DeliveryPaymentFormData>()


    /**
     * True only while SBP is the button's selected method and no bank has been chosen yet.
     */
    fun isSbpSelected(): Boolean =
        paymentButtonState.valueOrNull?.selected?.method == PaymentMethod.SBP && !selectedBankState.hasValue()


    override fun performCreate() {
        super.performCreate()
        paymentMethodAction.observable.bindTo(prefillDeliveryPaymentMethodState)
        // Routes the installed SBP banks by count: none opens the dialog through clearBanksAction,
        // exactly one is selected without asking, and two or more are shown as a list.
        bankListAction.observable.subscribeFunction { banks ->
            when (banks.size) {
                0 -> clearBanksAction.accept()
                1 -> bankSelectAction.accept(banks.first())
                else -> {
                    // The previously used bank goes to the top of the list
                    val popular = banks.firstOrNull { it.packageName == paymentMethodPreferences.getPaymentMethodId() }?.let { popularBank ->
                        banks.toMutableList().apply {
                            // Example: banks A, B, C with B's package name stored in preferences
                            // become B, A, C; if no package name matches, the list is passed on
                            // unchanged.
                            remove(popularBank)
                            add(
                                0,
                                popularBank
                            )
                        }
                    } ?: banks
                    bankListCommand.accept(popular)
                }
            }
        }
        // Saves the chosen bank's package name before storing the selection, so the next list of
        // two or more banks puts it first.
        bankSelectAction.observable
            .doOnNext { paymentMethodPreferences.setPaymentMethodId(it.packageName) }
            .bindTo(selectedBankState)
        clearBanksAction.observable
            .subscribeFunction { dialogControl.show(Unit) }
        // After throttleUi, each refresh re-sends the current button data and marks the button as
        // shown.
        refreshAction.observable
            .throttleUi()
            .map { paymentButtonState.value }
            .subscribeFunction {
                buttonShownState accept true
                paymentButtonCommand.accept(it)
            }

        // combineLatest waits until all three states have a value, then fires on a change to any
        // of them; only the type is passed on, and the kinds and types are read again from their
        // states when the button data is built.
        Observable.combineLatest(
            currentDeliveryTypeState.observable,
            paymentKindTypesState.observable,
            paymentTypesState.observable
        ) { type, _, _ -> type }
            .map { type ->
                if (!isPaymentMethodWasChangedManuallyState.value) {
                    // Resolution order: the prefill wins; otherwise a postman-type delivery reuses
                    // the method of its matching successful delivery; otherwise PAYONLINE.
                    // Example: type HYPER, no prefill and a successful delivery paid in CASH give
                    // CASH.
                    val deliveryPaymentMethod = delivery?.findSuccessfulDelivery()?.resolvePaymentMethod()
                    lastSelectedPaymentMethodState accept (
                        prefillDeliveryPaymentMethodState.valueOrNull
                            ?: if (type.isPostmanType() && deliveryPaymentMethod != null) deliveryPaymentMethod else PaymentMethod.PAYONLINE
                        )
                }
                // After a manual change this is the previously stored method, which may be null.
                type to lastSelectedPaymentMethodState.valueOrNull
            }
            .subscribeFunction { (type, paymentMethod) ->
                postmanState accept listOf(DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN, DeliveryType.HYPER).contains(type)
                // The third argument is true when the delivery lists the method as available, or,
                // without a delivery, for any non-null method; when true, items are marked by
                // method, otherwise by position.
                val paymentButtonData = buildPaymentButtonData(
                    paymentTypesState.valueOrNull,
                    paymentKindTypesState.valueOrNull,
                    delivery?.isMethodAvailable(paymentMethod) ?: (paymentMethod != null),
                    paymentMethod
                )
                // An empty item list leaves the previous button data in place instead of clearing
                // it.
                if (paymentButtonData.paymentMethods.isNotEmpty()) {
                    paymentButtonState accept paymentButtonData
                }
            }

        trackPaymentMethodClicks()
    }

    /**
     * On each throttled refresh, logs fixed analytics events by the current delivery type: two for
     * POSTMAN and OMS_POSTMAN, one for HYPER, none for other types or null.
     */
    private fun trackPaymentMethodClicks() {
        refreshAction.observable
            .throttleUi()
            .map { currentDeliveryTypeState.valueOrNull }
            .subscribeFunction {
                when (it) {
                    DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN -> {
                        analyticsManager.logEvent(
                            "\u042d\u043a\u0440\u0430\u043d \"\u0414\u043e\u0441\u0442\u0430\u0432\u043a\u0430 \u0434\u043e \u0434\u0432\u0435\u0440\u0438\"",
                            "\u043a\u043d\u043e\u043f\u043a\u0430 \u0432\u044b\u0431\u043e\u0440\u0430 \u0441\u043f\u043e\u0441\u043e\u0431\u0430 \u043e\u043f\u043b\u0430\u0442\u044b \u043f\u043e\u0447\u0442\u0430\u043b\u044c\u043e\u043d\u043e\u043c",
                            "\u0442\u0430\u043f"
                        )
                        analyticsManager.logEvent(
                            "\u042d\u043a\u0440\u0430\u043d \u0432\u044b\u0431\u043e\u0440\u0430 \u0441\u043f\u043e\u0441\u043e\u0431\u0430 \u043e\u043f\u043b\u0430\u0442\u044b \u0437\u0430\u043a\u0430\u0437\u0430 \u043f\u043e\u0447\u0442\u0430\u043b\u044c\u043e\u043d\u0430",
                            "self",
                            "\u043e\u0442\u043a\u0440\u044b\u0442\u0438\u0435_\u044d\u043a\u0440\u0430\u043d\u0430"
                        )
                    }
                    DeliveryType.HYPER -> {
                        analyticsManager.logEvent(
                            "\u042d\u043a\u0440\u0430\u043d \"\u0414\u043e\u0441\u0442\u0430\u0432\u043a\u0430 \u0434\u043e \u0434\u0432\u0435\u0440\u0438\"",
                            "\u043a\u043d\u043e\u043f\u043a\u0430 \u0432\u044b\u0431\u043e\u0440\u0430 \u0441\u043f\u043e\u0441\u043e\u0431\u0430 \u043e\u043f\u043b\u0430\u0442\u044b \u0433\u0438\u043f\u0435\u0440\u043a\u0443\u0440\u044c\u0435\u0440\u043e\u043c",
                            "\u0442\u0430\u043f"
                        )
                    }
                    else -> {}
                }
            }
    }

    /**
     * Returns true on the first match. Under ONLINE, PB_PAYMENT, PB_PAYMENT_ONE_CLICK and UNKNOWN
     * match PAYONLINE, QR_PAYMENT matches SBP, and SBP_SUBSCRIPTION matches nothing; CASH matches
     * CASH. A null method gives false. Example: type ONLINE, kind QR_PAYMENT and method PAYONLINE
     * return false.
     */
    private fun TrackedItemDelivery.isMethodAvailable(paymentMethod: PaymentMethod?): Boolean {
        availablePaymentTypes.forEach {
            when (it) {
                DeliveryPaymentType.ONLINE -> availablePaymentKinds?.forEach { kind ->
                    when (kind) {
                        DeliveryPaymentKindType.PB_PAYMENT,
                        DeliveryPaymentKindType.PB_PAYMENT_ONE_CLICK,
                        DeliveryPaymentKindType.UNKNOWN ->
                            if (paymentMethod == PaymentMethod.PAYONLINE) {
                                return true
                            }
                        DeliveryPaymentKindType.QR_PAYMENT -> {
                            if (paymentMethod == PaymentMethod.SBP) {
                                return true
                            }
                        }
                        DeliveryPaymentKindType.SBP_SUBSCRIPTION -> {}
                    }
                }
                DeliveryPaymentType.CASH -> if (paymentMethod == PaymentMethod.CASH) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Matches the same types that postmanState counts as postman.
     */
    private fun DeliveryType?.isPostmanType() = this == DeliveryType.POSTMAN || this == DeliveryType.OMS_POSTMAN || this == DeliveryType.HYPER

    /**
     * ONLINE goes through toPaymentMethod on the recorded kind, so a null kind yields PAYONLINE.
     */
    private fun SuccessfulDelivery.resolvePaymentMethod(): PaymentMethod {
        return when (paymentType) {
            DeliveryPaymentType.ONLINE -> toPaymentMethod(paymentKind)
            DeliveryPaymentType.CASH -> CASH
        }
    }

    /**
     * Adds items in the order of paymentTypes, with ONLINE expanding into its kinds; only
     * PB_PAYMENT, QR_PAYMENT and CASH produce items, each with its promo info hidden.
     */
    private fun buildPaymentButtonData(
        paymentTypes: List<DeliveryPaymentType>?,
        paymentKindTypes: List<DeliveryPaymentKindType>?,
        isMethodChanged: Boolean,
        selectedMethod: PaymentMethod?
    ): PaymentButtonData {
        val paymentMethodItems = mutableListOf<PaymentMethodChoiceAdapter.PaymentMethodItem>()

        paymentTypes?.forEachIndexed { index, it ->
            when (it) {
                DeliveryPaymentType.ONLINE -> {
                    paymentKindTypes?.forEachIndexed { kindIndex: Int, deliveryPaymentKind: DeliveryPaymentKindType ->
                        when (deliveryPaymentKind) {
                            DeliveryPaymentKindType.PB_PAYMENT ->
                                PaymentMethodChoiceAdapter.PaymentMethodItem(
                                    FullPaymentMethod(PAYONLINE),
                                    selected = if (isMethodChanged) {
                                        selectedMethod == PAYONLINE
                                    } else {
                                        // Positional rule: an item is selected only when ONLINE is
                                        // the first type and this is the first kind. Example:
                                        // ONLINE with kinds PB_PAYMENT_ONE_CLICK and QR_PAYMENT
                                        // puts SBP at 0 + 1, so nothing is marked and the fallback
                                        // below picks SBP.
                                        index + kindIndex == 0
                                    },
                                    showPromoInfo = PaymentMethodChoiceAdapter.ShowPromoInfo(
                                        show = false,
                                        text = ""
                                    )
                                ).let { paymentMethodItems.add(it) }
                            DeliveryPaymentKindType.QR_PAYMENT ->
                                PaymentMethodChoiceAdapter.PaymentMethodItem(
                                    FullPaymentMethod(SBP),
                                    selected = if (isMethodChanged) {
                                        selectedMethod == SBP
                                    } else {
                                        index + kindIndex == 0
                                    },
                                    showPromoInfo = PaymentMethodChoiceAdapter.ShowPromoInfo(
                                        show = false,
                                        text = ""
                                    )
                                ).let { paymentMethodItems.add(it) }
                            // These kinds add no item but still advance kindIndex, which shifts
                            // the positional rule for later kinds.
                            DeliveryPaymentKindType.PB_PAYMENT_ONE_CLICK -> {}
                            DeliveryPaymentKindType.SBP_SUBSCRIPTION -> {}
                            DeliveryPaymentKindType.UNKNOWN -> {}
                        }
                    }
                }
                DeliveryPaymentType.CASH -> {
                    paymentMethodItems.add(
                        PaymentMethodChoiceAdapter.PaymentMethodItem(
                            FullPaymentMethod(CASH),
                            selected = if (isMethodChanged) {
                                selectedMethod == CASH
                            } else {
                                // Example: types CASH and ONLINE with kind PB_PAYMENT mark cash
                                // and leave PAYONLINE at 1 + 0 unmarked.
                                index == 0
                            },
                            showPromoInfo = PaymentMethodChoiceAdapter.ShowPromoInfo(
                                show = false,
                                text = ""
                            )
                        )
                    )
                }
            }
        }
        // Takes the first marked item, else the first item, so any non-empty list has a selection;
        // an empty list gives null.
        val selectedPaymentMethod = if (paymentMethodItems.isNotEmpty()) {
            paymentMethodItems.find { it.selected }?.paymentMethod
                ?: paymentMethodItems.first().paymentMethod
        } else {
            null
        }
        return PaymentButtonData(selectedPaymentMethod, paymentMethodItems)
    }
}
