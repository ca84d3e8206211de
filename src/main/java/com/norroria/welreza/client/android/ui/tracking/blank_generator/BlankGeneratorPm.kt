/*
 * Presentation model that reports one analytics tap metric each time its action emits. The
 * subscription is made in performCreate, after the base class has set up its own state.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator

import com.norroria.welreza.client.android.R
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rxpm.ScreenPresentationModel

class BlankGeneratorPm constructor(
    private val analyticsManager: AnalyticsManager,
) : ScreenPresentationModel() {

    val action = Action<Unit>()

    override fun performCreate() {
        super.performCreate()

        // Every emission of action, whatever its Unit payload, sends one metric report.
        action.observable.subscribeFunction { sendGenerateAnalytics() }
    }

    private fun sendGenerateAnalytics() {
        // The three string resources identify the screen location, the button target and the tap
        // event to the analytics manager.
        analyticsManager.reportMetric(
            R.string.ym_location_ti_blanks_generation,
            R.string.ym_target_ti_generate_button,
            R.string.ym_id_tap,
        )
    }

}
