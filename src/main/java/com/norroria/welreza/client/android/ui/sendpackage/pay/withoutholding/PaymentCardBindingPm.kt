/*
 * Drives card binding during package payment by reducing the binding manager's progress stream to
 * states and one-shot commands. Binding starts when finishWithCardCommand emits, either through
 * screenViewAction, through userInfoAction after sign-in, or through resolvePaymentMethod. That
 * feeds paymentDataCommand, which calls startBinding and emits payment data for the payment
 * screen. The view then reports a finished payment through bindingFinishedAction, which calls
 * prepare on the manager, and reports a shown result through bindingResultShownAction, which
 * pauses it. The three public methods translate between ADD_CARD or PENDING_BIND_CARD and
 * PAYONLINE, choosing by pendingBindingState.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding

import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackagePm
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod

import io.reactivex.Single

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.bindingpaymentcards.BindingCardProgress
import ru.welreza.android.domain.bindingpaymentcards.BindingPaymentCardManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.logger.Logger
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.PaymentMethod

class PaymentCardBindingPm(
    private val bindingCardManager: BindingPaymentCardManager,
    private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {

    val bindingResultShownAction = handledBy(PresentationModel.Action<Unit>()) {
        it.subscribe {
            Logger.debug { "onBindingResultShowedAction" }
            // The manager is paused only after the view has displayed a SUCCESS or FAILURE
            // snackbar.
            bindingCardManager.pause()
        }
    }

    /**
     * This action's observable is also the source of finishWithCardCommand, so each accept both
     * reports the analytics tap and may start a binding.
     */
    val screenViewAction = handledBy(PresentationModel.Action<Unit>()) {
        it.subscribe {
            analyticsManager.reportTimedEvent(
                "Экран с дополнительным сообщением о необходимости привязать карту",
                "кнопка добавить карту для привязки карты",
                "тап"
            )
        }
    }

    val bindingFinishedAction = handledBy(PresentationModel.Action<Unit>()) {
        it.subscribe {
            Logger.debug { "binding card payment finished" }
            // The view sends this on any return from the payment screen.
            bindingCardManager.prepare()
        }
    }

    val userInfoAction = handledBy(PresentationModel.Action<UserInfo>()) {
        it.subscribe {
            // A freshly signed-in user goes straight on to card binding
            acceptUnit(finishWithCardCommand)
        }
    }

    /**
     * It is declared after userInfoAction, which reads it only inside its subscribe lambda, at
     * emission time.
     */
    private val finishWithCardCommand = screenViewAction.observable.toAction()

    /**
     * Both states reduce the same progress stream to a flag. pendingBindingState is read through
     * valueOrNull, so before the first progress value it counts as not pending.
     */
    val preparingState = bindingCardManager.observeProgress().toState { it == BindingCardProgress.PREPARE }
    private val pendingBindingState = bindingCardManager.observeProgress().toState { it == BindingCardProgress.PENDING_BINDING }

    /**
     * Only the two final progress values become a result; every other value maps to null.
     */
    val bindingResultCommand = bindingCardManager.observeProgress().toCommand {
        when (it) {
            BindingCardProgress.BINDING_ERROR -> BindingCardResult.FAILURE
            BindingCardProgress.BINDING_SUCCESS -> BindingCardResult.SUCCESS
            else -> null
        }
    }

    /**
     * checkBindingAvailability also pushes this command directly, so the progress sheet can open
     * either on entering PENDING_BINDING or on an explicit check.
     */
    val progressDialogCommand = bindingCardManager.observeProgress().toUnitCommand { it == BindingCardProgress.PENDING_BINDING }
    val bindingSuccessCommand = bindingCardManager.observeProgress().toUnitCommand { it == BindingCardProgress.BINDING_SUCCESS }

    /**
     * Only checkBindingAvailability pushes this command, and only when no binding is pending.
     */
    val addCardDialogCommand = PresentationModel.Command<Unit>()

    /**
     * Requests made while the manager is in PREPARE are dropped. An error is passed to the common
     * handler, and retry() then resubscribes, so one failed startBinding does not end the stream.
     * Each URL of the binding goes to the payment data's field of the same name.
     */
    val paymentDataCommand = finishWithCardCommand
        .observable.filter { !preparingState.value }
        .flatMap { bindingCardManager.startBinding().toObservable() }
        .map { card ->
            PayOnlineSendPackagePm.PaymentData(
                id = card.id,
                cancelUrl = card.cancelUrl,
                failedUrl = card.failedUrl,
                successUrl = card.successUrl,
                paymentUrl = card.paymentUrl,
                isAttachedCardPay = false
            )
        }.doOnError { handleCommonErrorWithDefaults(it) }
        .retry()
        .toCommand()

    /**
     * The view answers this command by opening sign-in.
     */
    val payOnlineFromDialogCommand = PresentationModel.Command<Unit>()

    fun resolvePaymentMethod(
        fullPaymentMethod: FullPaymentMethod,
        finishOnReady: Boolean
    ): FullPaymentMethod {
        // For example, ADD_CARD with no card and no pending binding is rewritten to PAYONLINE.
        // With finishOnReady true, binding starts; with false, the sign-in command is pushed.
        // Either way PAYONLINE is returned.
        var paymentMethod = fullPaymentMethod
        if (paymentMethod.method == PaymentMethod.ADD_CARD ||
            paymentMethod.method == PaymentMethod.PENDING_BIND_CARD
        ) {
            paymentMethod = paymentMethod.copy(
                method = PaymentMethod.PAYONLINE
            )
        }
        // While a binding is pending, neither command is pushed, so a running binding is not
        // started again.
        if (!paymentMethod.hasCard()
            && paymentMethod.method == PaymentMethod.PAYONLINE
            && pendingBindingState.valueOrNull != true
        ) {
            if (finishOnReady) {
                acceptUnit(finishWithCardCommand)
                return paymentMethod
            }
            acceptUnit(payOnlineFromDialogCommand)
        }
        return paymentMethod
    }

    fun mapToBindingMethod(fullPaymentMethod: FullPaymentMethod): FullPaymentMethod {
        // This is the reverse of resolvePaymentMethod's first step. An allowed method becomes
        // PENDING_BIND_CARD while a binding is pending, and ADD_CARD otherwise; a method that is
        // not allowed is returned unchanged.
        return if (bindingCardManager.isPaymentMethodAllowed(fullPaymentMethod.hasCard(), fullPaymentMethod.method)) {
            fullPaymentMethod.copy(
                method = if (pendingBindingState.valueOrNull == true) {
                    PaymentMethod.PENDING_BIND_CARD
                } else {
                    PaymentMethod.ADD_CARD
                }
            )
        } else {
            fullPaymentMethod
        }
    }

    fun checkBindingAvailability(
        method: FullPaymentMethod?,
        openDialog: Boolean
    ): Single<Boolean> {
        // The condition is evaluated as soon as this method is called; only the dialog command
        // waits for subscription. A null method or openDialog set to false yields false and opens
        // no dialog.
        return Single.just(
            method != null &&
                openDialog &&
                bindingCardManager.isPaymentMethodAllowed(method.hasCard(), method.method)
        ).doOnSuccess {
            if (it) {
                if (pendingBindingState.valueOrNull == true) {
                    acceptUnit(progressDialogCommand)
                } else {
                    acceptUnit(addCardDialogCommand)
                }
            }
        }
    }

    /**
     * These are the only outcomes bindingResultCommand reports.
     */
    enum class BindingCardResult {
        SUCCESS,
        FAILURE
    }
}
