/*
 * Drives the bonus-activation screen. Taps on the connect button are throttled and forwarded to a
 * private action, which calls profileRepository.getSettings while progressState is true. When the
 * returned UserInfoEntity carries a bonus program, the action fires successCommand. Rules-link
 * taps become openRulesCommand carrying a URL from string resources, and the default action
 * becomes closeCommand. performCreate also sends a one-time analytics event and logs connect and
 * rules taps through separate subscriptions to the same actions.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonusactivation

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import io.reactivex.Single
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ud.UserInfoEntity

class BonusActivationPm(
    private val profileRepository: ProfileRepository,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {

    /**
     * Kept private so activation can only start through connectButtonAction, which throttles taps
     * before forwarding them here.
     */
    private val activateBonusProgramAction = Action<Unit>().handledBy { observable -> bindActivateAction(observable) }
    val connectButtonAction = Action<Unit>().handledBy { observable -> subscribeConnectButton(observable) }
    val rulesLinkAction = Action<Unit>()

    override val defaultAction = Action<Unit>()
    val successCommand = Command<Unit>()
    /**
     * The URL is read from resources for each throttled rules tap when it is emitted.
     */
    val openRulesCommand = rulesLinkAction.observable.throttleUi().toCommand { getRulesUrl() }
    val closeCommand = defaultAction.observable.throttleUi().toCommand()

    /**
     * Starts true and is set to false after the opening event is reported, so later performCreate
     * calls skip that report.
     */
    private val isFirstScreenOpeningState by savedState(true)
    val progressState = State<Boolean>()

    override fun performCreate() {
        super.performCreate()
        bindActions()
    }

    /**
     * withLatestFrom drops taps until its other source has emitted, so startWith(false) lets the
     * first tap through. Taps that arrive while progress is true are discarded. retry resubscribes
     * after an error, so later taps still reach the request.
     */
    private fun bindActivateAction(observable: Observable<Unit>) =
        observable.withLatestFrom(progressState.observable.startWith(false)) { _, progress -> progress }
            .filter { progress -> progress.not() }
            .flatMapSingle { requestActivation() }
            .doOnError(::handleActivationError)
            .retry()
            .subscribe(::handleActivationResult)

    /**
     * Progress is true from subscription until success, error or disposal. The filter in
     * bindActivateAction reads this flag to block repeated taps while a request runs.
     */
    private fun requestActivation(): Single<UserInfoEntity> {
        return profileRepository.getSettings()
            .doOnSubscribe { progressState.consumer.accept(true) }
            .doFinally { progressState.consumer.accept(false) }
    }

    private fun handleActivationError(error: Throwable) {
        handleCommonErrorWithDefaults(error)
    }

    /**
     * A null result or a null bonusProgram emits nothing, so the screen stays open.
     */
    private fun handleActivationResult(result: UserInfoEntity?) {
        result?.bonusProgram?.let { successCommand.acceptUnit() }
    }

    private fun subscribeConnectButton(observable: Observable<Unit>) =
        observable.throttleUi()
            .subscribe { activateBonusProgramAction.acceptUnit() }

    private fun getRulesUrl() = stringProvider.getString(R.string.bonus_program_rules_url)

    private fun bindActions() {
        // The screen opening is reported only once
        if (isFirstScreenOpeningState.value) {
            analyticsManager.reportTimedEvent(
                "\u042d\u043a\u0440\u0430\u043d \u0430\u043a\u0442\u0438\u0432\u0430\u0446\u0438\u0438 \u0411\u043e\u043d\u0443\u0441\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u044b",
                "self",
                "\u043e\u0442\u043a\u0440\u044b\u0442\u0438\u0435_\u044d\u043a\u0440\u0430\u043d\u0430"
            )
            isFirstScreenOpeningState.acceptValue(false)
        }

        // These subscriptions only log. Activation is wired through connectButtonAction's own
        // handler, so both receive each tap.
        connectButtonAction.observable
            .throttleUi()
            .untilDestroy { logConnectTap() }

        rulesLinkAction.observable
            .throttleUi()
            .untilDestroy { logRulesTap() }
    }

    private fun logConnectTap() {
        analyticsManager.reportTimedEvent(
            "\u042d\u043a\u0440\u0430\u043d \u0430\u043a\u0442\u0438\u0432\u0430\u0446\u0438\u0438 \u0411\u043e\u043d\u0443\u0441\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u044b",
            "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c\"",
            "\u0442\u0430\u043f"
        )
    }

    private fun logRulesTap() {
        analyticsManager.reportTimedEvent(
            "\u042d\u043a\u0440\u0430\u043d \u0430\u043a\u0442\u0438\u0432\u0430\u0446\u0438\u0438 \u0411\u043e\u043d\u0443\u0441\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u044b",
            "\u0441\u0441\u044b\u043b\u043a\u0430 \u043d\u0430 \u0443\u0441\u043b\u043e\u0432\u0438\u044f \u0431\u043e\u043d\u0443\u0441\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u044b",
            "\u0442\u0430\u043f"
        )
    }
}
