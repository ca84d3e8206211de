/*
 * Presentation model for the same section, where three Unit actions stand for taps and each action
 * is read twice: once to drive the view and once for analytics. Settings and about taps become
 * commands after throttleFirstMillis. A rate tap instead saves dark mode as enabled in
 * appPreferences and then emits preferenceSavedCommand. Analytics subscriptions are made in
 * performCreate, tied to the model's lifetime through untilDestroy, and tagged with
 * analyticsLocation.
 */
package com.norroria.welreza.client.android.ui.help

import me.soldavio.rxpm.PresentationModel.Action
import me.soldavio.rxpm.PresentationModel.Command
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleFirstMillis

class AdditionalPm(
    private val analyticsManager: AnalyticsManager,
    private val analyticsLocation: String,
    private val appPreferences: AppPreferences
) : SugaredPresentationModel() {

    val appSettingsClick = Action<Unit>()
    val rateAppClick = handledBy(Action<Unit>()) { observable ->
        observable.throttleFirstMillis().subscribe {
            appPreferences.setDarkModeEnabled(true)
            acceptUnit(preferenceSavedCommand)
        }
    }
    val aboutClick = Action<Unit>()

    val appSettingsCommand = appSettingsClick.observable.throttleFirstMillis().toCommand()
    val preferenceSavedCommand = Command<Unit>()
    val aboutCommand = aboutClick.observable.throttleFirstMillis().toCommand()

    override fun performCreate() {
        super.performCreate()
        bindTracking()
    }

    /**
     * Each tracking stream applies its own throttleFirstMillis, separate from the one that drives
     * the matching command or preference save.
     */
    private fun bindTracking() {
        untilDestroy(appSettingsClick.observable.throttleFirstMillis()) {
            analyticsManager.reportTimedEvent(analyticsLocation, "Дополнительно. Кнопка \"Настройки приложения\"", "тап")
        }
        untilDestroy(rateAppClick.observable.throttleFirstMillis()) {
            analyticsManager.reportTimedEvent(analyticsLocation, "Дополнительно. Кнопка \"Оценить в Google Play\"", "тап")
        }
        untilDestroy(aboutClick.observable.throttleFirstMillis()) {
            analyticsManager.reportTimedEvent(analyticsLocation, "Дополнительно. Кнопка \"О приложении\"", "тап")
        }
    }
}
