/*
 * Presentation model for the notification-center onboarding screen. It reports an analytics event
 * when the screen opens and when the continue button is tapped. It also merges continue and back
 * presses into one throttled exit command that the screen observes. Action subscriptions are made
 * in onCreate and last until the model is destroyed.
 */
package com.norroria.welreza.client.android.ui.notificationcenter.onboarding

import io.reactivex.Observable
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel

class NotificationCenterOnboardingPm(
    private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {

    val continueAction = Action<Unit>()

    val backAction = Action<Unit>()

    val openAction = Action<Unit>()

    /**
     * Continue and back both lead to exit, and the merged stream is throttled so that a quick
     * burst of taps is limited before it reaches the screen.
     */
    val exitCommand = Observable.mergeArray(
        continueAction.observable,
        backAction.observable
    ).throttleUi()
        .command()

    override fun onCreate() {
        super.onCreate()

        subscribeActions()
    }

    private fun subscribeActions() {

        openAction.observable.subscribeUntilDestroy {
            analyticsManager.reportTimedEvent(
                "Экран онбординга уведомлений",
                "self",
                "открытие_экрана"
            )
        }

        continueAction.observable
            .throttleUi().subscribeUntilDestroy {
            analyticsManager.reportTimedEvent(
                "Экран онбординга уведомлений",
                "кнопка \"Перейти\"",
                "тап"
            )
        }
    }
}
