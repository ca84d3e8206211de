/*
 * Presentation model for the vacancies card. After throttling, each tap makes buttonCommand emit
 * the constant vacancies address. The subscription made in performCreate reports the same tap to
 * analytics under analyticsLocation.
 */
package com.norroria.welreza.client.android.ui.help

import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleClicks

class VacanciesPm(
    private val analyticsManager: AnalyticsManager,
    private val analyticsLocation: String
) : SugaredPresentationModel() {

    val buttonAction = Action<Unit>()
    /**
     * The action carries no data, so every throttled tap emits the same constant address.
     */
    val buttonCommand = buttonAction
        .observable
        .throttleClicks()
        .toCommand { VACANCIES_URL }

    private fun subscribeToButtons() {
        buttonAction
            .observable
            .throttleClicks()
            .untilDestroy(::trackVacanciesClick)
    }

    /**
     * The Unit parameter goes unused; it lets this method be passed as a reference to untilDestroy
     * on the Unit stream.
     */
    private fun trackVacanciesClick(unit: Unit) {
        val baseLabel = "Работа в почте."
        analyticsManager.reportTimedEvent(
            analyticsLocation,
            "$baseLabel Кнопка \"Работа в почте\"",
            "тап"
        )
    }

    override fun performCreate() {
        super.performCreate()
        subscribeToButtons()
    }

    private companion object {
        /**
         * Private to the companion, so buttonCommand is the only way the address leaves this
         * class.
         */
        private const val VACANCIES_URL =
            "https://www.company.example/vacancy-list?mobileview=true&utm_source=mobileapp&utm_medium=help&utm_campaign=vacancy"
    }
}
