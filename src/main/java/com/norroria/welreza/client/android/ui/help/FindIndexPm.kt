/*
 * Presentation model for the find-index button. Each tap becomes a throttled findIndexCommand for
 * the view and is also reported to analytics through a second throttled subscription, which is
 * bound in performCreate and disposed on destroy.
 */
package com.norroria.welreza.client.android.ui.help

import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi

class FindIndexPm(
    private val analyticsManager: AnalyticsManager,
    private val analyticsLocation: String
) : SugaredPresentationModel() {
    val findIndexAction = Action<Unit>()
    /**
     * Throttles its own stream independently of the analytics subscription below.
     */
    val findIndexCommand = findIndexAction.observable.throttleUi().toCommand()
    private fun bindActions() {
        untilDestroy(findIndexAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                analyticsLocation, ANALYTIC_FIND_INDEX, ANALYTIC_TAP
            )
        }
    }

    override fun performCreate() {
        super.performCreate()
        // Analytics binding happens each time performCreate runs, after the parent's performCreate.
        bindActions()
    }

    private companion object {
        private const val ANALYTIC_FIND_INDEX = "Узнать индекс. Кнопка \"Узнать индекс\""
        private const val ANALYTIC_TAP = "тап"
    }
}
