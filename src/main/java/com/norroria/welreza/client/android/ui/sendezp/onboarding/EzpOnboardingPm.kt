/*
 * Presentation model for an onboarding screen that turns user actions into two navigation commands
 * and analytics events. The constructor flag picks where a submit goes: when true, submit closes
 * the screen, otherwise it emits openSendEzpCommand, so each submit reaches exactly one of the
 * two. defaultAction closes the screen whatever the flag. The analytics subscriptions are made in
 * onCreate and are kept until destroy.
 */
package com.norroria.welreza.client.android.ui.sendezp.onboarding

import io.reactivex.Observable
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.logger.Logger
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel

class EzpOnboardingPm(
    wasOpenedFromSendingEzp: Boolean,
    private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {

    val screenOpenedAction = Action<Unit>()

    override val defaultAction = Action<Unit>()

    val submitAction = Action<Unit>()

    private val wasOpenedFromSending = State(wasOpenedFromSendingEzp)

    // Submitting only closes the screen when it was opened from the sending screen
    val closeCommand = Observable.merge(
        defaultAction.observable.throttleUi(),
        submitAction.observable.throttleUi().filter { wasOpenedFromSending.value }
    ).toCommand()

    /**
     * This stream is throttled on its own, apart from the submit branch inside closeCommand, but
     * the two filters are opposite, so only one of them passes any event.
     */
    val openSendEzpCommand = submitAction.observable.throttleUi()
        .filter { !wasOpenedFromSending.value }
        .toCommand()

    override fun onCreate() {
        super.onCreate()
        bindAnalytics()
    }

    private fun bindAnalytics() {
        // This event is not throttled; the screen fires it only on first creation, not after a
        // state restore.
        screenOpenedAction.observable subscribeAndLogError {
            analyticsManager.reportTimedEvent(
                "Экран онбординга ЭЗП",
                "self",
                "открытие_экрана"
            )
        }

        // The same throttleUi step as the commands is used, so a burst of taps is not each
        // reported as a tap.
        submitAction.observable.throttleUi() subscribeAndLogError {
            analyticsManager.reportTimedEvent(
                "Экран онбординга ЭЗП",
                "кнопка \"Оформить отправку\"",
                "тап"
            )
        }
    }

    // Subscribes until destroy; an error is logged instead of reaching RxJavaPlugins.
    private infix fun <T> Observable<T>.subscribeAndLogError(action: (T) -> Any) =
        untilDestroy(action) { Logger.error(it) }
}
