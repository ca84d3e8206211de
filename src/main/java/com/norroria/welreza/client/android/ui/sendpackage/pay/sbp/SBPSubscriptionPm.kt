/*
 * Presentation model for an SBP subscription screen: UI actions feed Rx pipelines that request the
 * subscription status from SBPSubscriptionManager, start activation, and expose the results as a
 * status state and as commands for the view. statusState gets values from the throttled
 * checkStatusAction chain, from each step of the activation chain, from fetchStatus and from
 * progress updates. Errors from these requests go through handleError, which picks a dialog or the
 * common handler, and the long-lived chains retry so they keep working after a failure. Analytics
 * subscriptions are attached in performCreate and last until the model is destroyed.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay.sbp

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import me.soldavio.rxpm.widget.dialogControl

import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionManager
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionProgress
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rx.throttleRequests
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sbp.SBPSubscriptionStatus
import ru.welreza.entities.sbp.SBPSubscriptionStatusData
import ru.welreza.mobileapp.network.api.MobileApiException

class SBPSubscriptionPm(
    private val subscriptionManager: SBPSubscriptionManager,
    private val preferences: UserExperiencePreferences,
    private val cachedUser: GetCachedUser,
    private val analytics: AnalyticsManager,
) : ScreenPresentationModel() {

    val checkStatusAction = Action<Unit>()
    val activateAction = Action<Unit>()
    /**
     * Clicks are throttled, and a tap is dropped while statusState already holds ACTIVE; any other
     * tap goes to activateAction, which drives activationResultCommand.
     */
    val subscribeAction = handledBy(Action<Unit>()) {
        it.throttleClicks()
            .filter { statusState.value != SBPSubscriptionStatus.ACTIVE }
            .subscribe {
                acceptUnit(activateAction)
            }
    }
    /**
     * Unlike subscribeAction, opening the screen starts activation without checking the current
     * status.
     */
    val screenOpenedAction = handledBy(Action<Unit>()) {
        it.throttleClicks()
            .subscribe {
                acceptUnit(activateAction)
            }
    }
    /**
     * The same cancel event also reaches the view through cancelCommand.
     */
    val cancelAction = handledBy(Action<Unit>()) {
        it.subscribe {
            subscriptionManager.refreshStatus()
        }
    }
    val resetAction = handledBy(Action<Unit>()) {
        it.subscribe {
            subscriptionManager.reset()
        }
    }
    /**
     * Raised by handleError for code 4202 and by fetchStatus for FAILED or CANCELED; activation
     * restarts only if the user confirms the failure dialog, and untilDestroy ends the dialog
     * subscription with the model.
     */
    private val failureAction = handledBy(Action<Unit>()) {
        it.subscribe {
            untilDestroy(failureDialog.showForResult(Unit)) { confirmed ->
                if (confirmed) {
                    acceptUnit(activateAction)
                }
            }
        }
    }
    /**
     * Writes an attempt count of 3 through attemptsAction before emitting retryAction, so the
     * count is stored first.
     */
    val maxAttemptsAction = handledBy(Action<Unit>()) {
        it.throttleClicks()
            .subscribe {
                acceptValue(attemptsAction, 3)
                acceptUnit(retryAction)
            }
    }
    /**
     * Every attempt count in this class passes through here and is stored with
     * preferences.setTabSelectionCount.
     */
    private val attemptsAction = handledBy(Action<Int>()) {
        it.subscribe {
            preferences.setTabSelectionCount(it)
        }
    }
    val retryAction = Action<Unit>()

    /**
     * Fired only by fetchStatus, when an ACTIVE status still reports that it needs action;
     * incrementAttemptsCommand listens to it.
     */
    private val activatedAction = Action<Unit>()

    /**
     * Same flow as failureAction, but it asks through confirmDialog.
     */
    val confirmAction = handledBy(Action<Unit>()) {
        it.subscribe {
            untilDestroy(confirmDialog.showForResult(Unit)) { confirmed ->
                if (confirmed) {
                    acceptUnit(activateAction)
                }
            }
        }
    }

    val introAction = Action<Unit>()
    val errorAction = handledBy(Action<Throwable>()) {
        it.subscribe { handleError(it) }
    }

    /**
     * throttleFirst allows one check per 5 seconds: checks at 0 s and 3 s give one request, and a
     * check at 6 s gives another. Each check subscribes to observeCachedUser, and every emission
     * with a registered user triggers a status request. retry resubscribes after an error, so the
     * state keeps updating. It starts as UNKNOWN and keeps only the response's status.
     */
    val statusState = checkStatusAction.observable
        .throttleFirst(5000, TimeUnit.MILLISECONDS)
        .flatMap { cachedUser.observeCachedUser() }
        .filter { it.isRegistered }
        .flatMapSingle {
            statusRequest()
        }
        .doOnError {
            handleError(it)
        }
        .retry()
        .toState(SBPSubscriptionStatus.UNKNOWN) {
            it.status
        }

    /**
     * Emits only while isTabsHintShown() is false, and calls setTipDismissed(true) before the view
     * receives the command.
     */
    val introCommand = introAction.observable
        .filter { !preferences.isTabsHintShown() }
        .doOnNext {
            preferences.setTipDismissed(true)
        }
        .toCommand()
    
    /**
     * Filled only by fetchStatus, for NONE or CREATED statuses.
     */
    val activationCommand = Command<Unit>()
    
    /**
     * Each activation raises the stored count by one: a getTabOrder() of 1 sends 2 to
     * attemptsAction.
     */
    val incrementAttemptsCommand = activatedAction.observable
        .doOnNext {
            acceptValue(attemptsAction, preferences.getTabOrder() + 1)
        }
        .toCommand()
    val cancelCommand = cancelAction.observable.toCommand()
    
    /**
     * For each progress value, this first blocks until the manager's subscription state emits and
     * puts that value into statusState. It then maps ACTIVATED to SUCCESS and FAILED to FAILURE.
     * NOT_RUNNING and ACTIVATING map to null, so only those two outcomes give a result.
     */
    val progressCommand = progressUpdates().toCommand {
        acceptValue(statusState, statusUpdates().blockingFirst())
        when (it) {
            SBPSubscriptionProgress.NOT_RUNNING -> null
            SBPSubscriptionProgress.ACTIVATING -> null
            SBPSubscriptionProgress.ACTIVATED -> SBPSubscriptionActivationResult.SUCCESS
            SBPSubscriptionProgress.FAILED -> SBPSubscriptionActivationResult.FAILURE
        }
    }

    /**
     * Throttled activation requests first fetch the status and push it into statusState. A CREATED
     * status that already has a url reuses that url without a new activation request; any other
     * status, such as NONE, calls activationRequest. After an error is handled, retry keeps the
     * chain subscribed.
     */
    val activationResultCommand = activateAction
        .observable.throttleRequests()
        .flatMapSingle {
            statusRequest()
        }
        .doOnNext {
            acceptValue(statusState, it.status)
        }
        .flatMapSingle {
            if (it.status == SBPSubscriptionStatus.CREATED && it.url != null) {
                Single.just(it.url)
            } else {
                activationRequest()
            }
        }
        .doOnError {
            handleError(it)
        }
        .retry()
        .toCommand()

    val confirmDialog = dialogControl<Unit, Boolean>()
    val failureDialog = dialogControl<Unit, Boolean>()
    val apiErrorDialog = dialogControl<Unit, Boolean>()

    /**
     * Analytics are attached after the base create step, for the model's lifetime.
     */
    override fun performCreate() {
        super.performCreate()
        subscribeAnalytics()
    }

    private fun subscribeAnalytics() {
        // Each SUCCESS or FAILURE result selects one of two outcome strings for the logged event.
        val results = progressCommand.observable
            .map { result ->
                when (result) {
                    SBPSubscriptionActivationResult.SUCCESS -> "\u0443\u0441\u043f\u0435\u0445"
                    SBPSubscriptionActivationResult.FAILURE -> "\u043e\u0448\u0438\u0431\u043a\u0430"
                }
            }
        untilDestroy(results) { s ->
            analytics.logEvent(
                "\u042d\u043a\u0440\u0430\u043d \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u044f \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 \u0421\u0411\u041f",
                "\u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 \u0421\u0411\u041f",
                s
            )
        }
        // Logs one event for each value the activation chain emits.
        untilDestroy(activationResultCommand.observable) {
            analytics.logEvent(
                "\u042d\u043a\u0440\u0430\u043d \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u044f \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 \u0421\u0411\u041f",
                "\u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 \u0421\u0411\u041f",
                "\u043e\u0442\u043a\u0440\u044b\u0442\u0438\u0435_\u044d\u043a\u0440\u0430\u043d\u0430"
            )
        }
        // Screen-open events are throttled again here before logging.
        untilDestroy(screenOpenedAction.observable.throttleClicks()) {
            analytics.logEvent(
                "\u042d\u043a\u0440\u0430\u043d \u0441 \u0434\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u043c \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435\u043c \u043e \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e\u0441\u0442\u0438 \u043e\u0444\u043e\u0440\u043c\u0438\u0442\u044c \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0443 \u0421\u0411\u041f",
                "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u041f\u0440\u0438\u0432\u044f\u0437\u0430\u0442\u044c \u0441\u0447\u0451\u0442 \u0421\u0411\u041f\"",
                "\u0442\u0430\u043f"
            )
        }
    }

    /**
     * Used for failures of status and activation requests, for fetchStatus, and for anything sent
     * to errorAction.
     */
    private fun handleError(e: Throwable) {
        if (e is MobileApiException) {
            when (e.code) {
                // 4200 and 4201 open the API error dialog. 4202 opens the failure dialog, which
                // can restart activation. Any other code, and any non-API error, falls back to
                // handleCommonErrorWithDefaults.
                4200, 4201 -> apiErrorDialog.show(Unit)
                4202 -> acceptUnit(failureAction)
                else -> handleCommonErrorWithDefaults(e)
            }
        } else {
            handleCommonErrorWithDefaults(e)
        }
    }

    // Emits true when the status needs a follow-up step; an active subscription only
    // needs one when confirmation was requested and fewer than 3 attempts were made.
    fun fetchStatus(silent: Boolean, toConfirm: Boolean = false): Single<Boolean> {
        // When silent is false, no request is made and the result is false.
        val status = if (silent) {
            statusRequest()
                .doOnError {
                    handleError(it)
                }
                .map { it.status }
                .flatMap { status ->
                    acceptValue(statusState, status)
                    // Example: ACTIVE with toConfirm true and getTabOrder() 2 gives true and fires
                    // activatedAction; with 3 it gives false and nothing fires. NONE gives true
                    // and fires activationCommand. UNKNOWN gives true but fires nothing.
                    val needsAction = when (status) {
                        SBPSubscriptionStatus.ACTIVE -> toConfirm && preferences.getTabOrder() < 3
                        else -> true
                    }
                    Single.just<Boolean>(needsAction)
                        .doOnSuccess { needsPayment ->
                            if (needsPayment) {
                                when (status) {
                                    SBPSubscriptionStatus.ACTIVE ->
                                        acceptUnit(activatedAction)
                                    SBPSubscriptionStatus.FAILED,
                                    SBPSubscriptionStatus.CANCELED ->
                                        acceptUnit(failureAction)
                                    SBPSubscriptionStatus.NONE,
                                    SBPSubscriptionStatus.CREATED ->
                                        acceptUnit(activationCommand)
                                    SBPSubscriptionStatus.UNKNOWN -> Unit
                                }
                            }
                        }
                }
                // A failed request has been shown by handleError; it counts as handled, so the
                // caller goes no further.
                .onErrorReturnItem(true)
        } else {
            Single.just(false)
        }
        return status
    }

    /**
     * Every status request in this class goes through this call, whose response carries a status
     * and an optional url.
     */
    private fun statusRequest() = subscriptionManager.deactivateSubscription()

    private fun activationRequest() = subscriptionManager.activateSubscription()

    private fun progressUpdates() = subscriptionManager.observeProgress()

    private fun statusUpdates() = subscriptionManager.observeSubscriptionState()

    companion object {}

    /**
     * Only these two outcomes are logged to analytics; progress states that have not finished
     * yield no value.
     */
    enum class SBPSubscriptionActivationResult {
        SUCCESS,
        FAILURE,
    }
}
