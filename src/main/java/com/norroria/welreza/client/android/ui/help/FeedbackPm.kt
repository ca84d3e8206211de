/*
 * Presentation model for a feedback screen that turns button taps into throttled commands for the
 * view and logs taps to analytics. Most taps feed a command directly, but the hotline and
 * electronic appeals taps first read the latest values cached from the settings and user info
 * observables. supportStateAction and featureToggleAction relay incoming values to commands
 * without throttling. Analytics subscriptions are bound separately in performCreate, so a tap
 * reaches its command and its analytics event through two independent throttled streams.
 */
package com.norroria.welreza.client.android.ui.help

import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.settings.Settings

class FeedbackPm(
    settingsObservable: Observable<Settings>,
    userInfoObservable: Observable<UserInfo>,
    private val analyticsManager: AnalyticsManager,
    private val analyticsLocation: String,
    private val remoteConfigPreferences: RemoteConfigPreferences,
) : SugaredPresentationModel() {

    val findBranchesAction = Action<Unit>()
    val askQuestionAction = Action<Unit>()
    /**
     * Taps pass only while settingsState.hasValue() holds. The support phone text sent here becomes an
     * empty string when supportPhone is null, so the view may get "".
     */
    val callHotlineAction = handledBy(Action<Unit>()) { source ->
        source.throttleUi()
            .filter { settingsState.hasValue() }
            .subscribe { acceptValue(settingsTextCommand, settingsState.value) }
    }
    /**
     * Taps are dropped until userInfoState holds a value, and the registration flag then chooses
     * which form command fires.
     */
    val electronicAppealsAction = handledBy(Action<Unit>()) { source ->
        source.throttleUi()
            .filter { userInfoState.hasValue() }
            .subscribe {
                // Registered users get the appeal form, and anyone else gets the contact form.
                if (userInfoState.value.isRegistered) {
                    acceptUnit(showAppealFormCommand)
                } else {
                    acceptUnit(showContactFormCommand)
                }
            }
    }
    val rateDeliveryAction = Action<Unit>()
    val rateBranchAction = Action<Unit>()
    val fixBranchDataAction = Action<Unit>()
    /**
     * The same Action instance under a second name, so taps sent through it use the same handler
     * and analytics binding.
     */
    val electronicAppealsAlias = electronicAppealsAction

    /**
     * The pair's first value sets hotline visibility, and a true second value also fires the
     * auto-call command. For example, (true, false) shows the hotline without calling, while
     * (false, true) hides it and still fires hotlineAutoCallCommand.
     */
    val supportStateAction = handledBy(Action<Pair<Boolean, Boolean>>()) { source ->
        source.subscribe {
            acceptValue(hotlineVisibleCommand, it.first)
            if (it.second) {
                acceptValue(hotlineAutoCallCommand, Unit)
            }
        }
    }
    /**
     * Each flag is passed to featureEnabledCommand as received, with no throttling or
     * deduplication here.
     */
    val featureToggleAction = handledBy(Action<Boolean>()) { source ->
        source.subscribe {
            acceptValue(featureEnabledCommand, it)
        }
    }

    /**
     * Caches the latest user info so the appeals handler can read isRegistered at tap time.
     */
    private val userInfoState = userInfoObservable.toState { it }
    private val settingsState = settingsObservable.toState { it.supportPhone ?: "" }

    /**
     * The call-support flag is read once from remote config when the model is built, and nothing
     * shown here updates it later.
     */
    val feedbackState = State(
        FeedbackStateUi(isFeedbackCallSupportEnabled = remoteConfigPreferences.isFlagEnabled())
    )

    /**
     * These commands throttle their own copy of the action stream, separate from the throttled
     * stream used for analytics.
     */
    val askQuestionCommand = askQuestionAction.observable.throttleUi().toCommand()
    val findBranchesCommand = findBranchesAction.observable.throttleUi().toCommand()
    val settingsTextCommand = Command<String>()
    val showContactFormCommand = Command<Unit>()

    val rateDeliveryCommand = rateDeliveryAction.observable.throttleUi().toCommand()
    val rateBranchCommand = rateBranchAction.observable.throttleUi().toCommand()
    val fixBranchDataCommand = fixBranchDataAction.observable.throttleUi().toCommand()
    val hotlineVisibleCommand = Command<Boolean>()
    val hotlineAutoCallCommand = Command<Unit>()
    val featureEnabledCommand = Command<Boolean>()

    val showAppealFormCommand = Command<Unit>()

    /**
     * Each subscription is disposed by untilDestroy. The hotline and appeals events are logged
     * even when their command handlers drop the tap for lack of cached state, because the hasValue
     * filters apply only on the command path.
     */
    private fun bindActions() {
        untilDestroy(findBranchesAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                analyticsLocation, ANALYTICS_FIND_BRANCH, ANALYTICS_TAP
            )
        }
        untilDestroy(askQuestionAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                analyticsLocation, ANALYTICS_ASK_QUESTION, ANALYTICS_TAP
            )

        }
        untilDestroy(callHotlineAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                analyticsLocation, ANALYTICS_HOTLINE, ANALYTICS_TAP
            )
        }
        untilDestroy(electronicAppealsAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                analyticsLocation, ANALYTICS_ELECTRONIC_APPLICATIONS, ANALYTICS_TAP
            )
        }
        untilDestroy(rateDeliveryAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                analyticsLocation, ANALYTICS_ESTIMATE_DELIVERY, ANALYTICS_TAP
            )
        }
        untilDestroy(rateBranchAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                analyticsLocation, ANALYTICS_ESTIMATE_BRANCH, ANALYTICS_TAP
            )
        }
        untilDestroy(fixBranchDataAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                analyticsLocation, ANALYTICS_FIX_BRANCH_DATA, ANALYTICS_TAP
            )
        }
    }
    override fun performCreate() {
        super.performCreate()
        // Analytics bindings are set up each time performCreate runs, after the parent's performCreate.
        bindActions()
    }

    /**
     * Event names passed to reportTimedEvent together with the shared ANALYTICS_TAP action value.
     */
    companion object {
        private const val ANALYTICS_FIND_BRANCH = "Обратная связь. Кнопка \"Найти отделения\""
        private const val ANALYTICS_ASK_QUESTION = "Обратная связь. Кнопка \"Задать вопрос\""
        private const val ANALYTICS_HOTLINE = "Обратная связь. Кнопка \"Позвонить на горячую линию\""
        private const val ANALYTICS_ELECTRONIC_APPLICATIONS = "Обратная связь. Кнопка \"Электронные обращения\""
        private const val ANALYTICS_ESTIMATE_DELIVERY = "Обратная связь. Кнопка \"Оценить качество доставки\""
        private const val ANALYTICS_ESTIMATE_BRANCH = "Обратная связь. Кнопка \"Оценить работу отделения\""
        private const val ANALYTICS_FIX_BRANCH_DATA = "Обратная связь. Кнопка \"Исправить данные отделения\""
        private const val ANALYTICS_TAP = "тап"
    }

    /**
     * equals and hashCode depend only on the flag, so two instances with the same flag compare
     * equal.
     */
    class FeedbackStateUi(val isFeedbackCallSupportEnabled: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeedbackStateUi) return false

            if (isFeedbackCallSupportEnabled != other.isFeedbackCallSupportEnabled) return false

            return true
        }

        override fun hashCode(): Int {
            return isFeedbackCallSupportEnabled.hashCode()
        }

        override fun toString(): String {
            return "FeedbackStateUi(isFeedbackCallSupportEnabled=$isFeedbackCallSupportEnabled)"
        }


    }
}
