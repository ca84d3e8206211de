/*
 * Holds the selected theme mode for the color-theme screen, stores it in AppPreferences, applies
 * it and reports each switch to analytics. The state starts from the stored mode and from whether
 * dark mode is supported. An intent passes only if it differs from the current theme. It first
 * sends the old-to-new pair to modeAction, then stores the mode, pushes the new state and applies
 * it. observeModes, started in performCreate, turns each pair into two timed events.
 */
package com.norroria.welreza.client.android.ui.setting.colortheme

import com.norroria.welreza.client.android.base.darkmode.apply
import com.norroria.welreza.client.android.base.darkmode.isDarkModeSupported
import ru.welreza.android.domain.model.darkmode.ThemeMode
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rxpm.ScreenPresentationModel

class ThemePm(
    private val appPreferences: AppPreferences,
    private val analyticsManager: AnalyticsManager
) :
    ScreenPresentationModel() {
    val state =
        State(
            UiState(
                currentTheme = appPreferences.themeMode,
                showSystemTheme = isDarkModeSupported
            )
        )

    private val modeAction = Action<Pair<ThemeMode, ThemeMode>>()

    /**
     * With DARK current, a second DARK is dropped by the filter, while LIGHT sends the pair (DARK,
     * LIGHT) to modeAction before the state changes, so the first value is the old mode.
     */
    val intentAction = Action<ThemeMode>().mapAction {
        it
            .filter { state.value.currentTheme != it }
            .doOnNext { acceptAction(modeAction, state.value.currentTheme to it) }
            .subscribe {
                // The preference is saved and the state pushed before the mode is applied.
                appPreferences.themeMode = it
                pushState(state, state.value.copy(currentTheme = it))

                it.apply()
            }
    }

    private fun observeModes() {
        modeAction
            .observable
            .subscribeFunction {
                // Any mode other than LIGHT or DARK is reported under the system-theme label.
                val oldMode = when (it.first) {
                    ThemeMode.LIGHT -> "переключатель темы \"Светлая\". Выключение."
                    ThemeMode.DARK -> "переключатель темы \"Темная\". Выключение."
                    else -> "переключатель темы \"Системная\". Выключение."
                }

                val newMode = when (it.second) {
                    ThemeMode.LIGHT -> "переключатель темы \"Светлая\". Включение."
                    ThemeMode.DARK -> "переключатель темы \"Темная\". Включение."
                    else -> "переключатель темы \"Системная\". Включение."
                }

                // The turn-off event for the old mode is reported before the turn-on event for the
                // new one, and both use the same screen name and action.
                analyticsManager.reportTimedEvent(
                    "Экран \"Цветовая тема\"",
                    oldMode,
                    "тап"
                )

                analyticsManager.reportTimedEvent(
                    "Экран \"Цветовая тема\"",
                    newMode,
                    "тап"
                )
            }
    }

    override fun performCreate() {
        super.performCreate()

        observeModes()
    }

    data class UiState(
        val currentTheme: ThemeMode,
        val showSystemTheme: Boolean,
    )
}
