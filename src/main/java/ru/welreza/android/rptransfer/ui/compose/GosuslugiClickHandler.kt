/*
 * Handles the log in click by recording a Gosuslugi screen view event with the base scenario, then
 * launching the external auth intent through the activity result launcher.
 */
package ru.welreza.android.rptransfer.ui.compose

import android.content.Intent
import androidx.activity.result.ActivityResult

import androidx.activity.compose.ManagedActivityResultLauncher

import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.analytics.Scenario

internal class GosuslugiClickHandler(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    override fun invoke() {
        Analytics.track(
            AnalyticsEvent.ViewScreenGosuslugi(
                scenario = Scenario.BASE,
            ),
        )
        // Tracking runs first, so the event is recorded even if launching this intent throws.
        launcher.launch(TransfersContract.externalAuth.createAuthIntent())
    }
}
