/*
 * Login handler for the ESIA info step. It records a Gosuslugi screen-view analytics event under
 * the COMPANY scenario, then starts the external auth intent through the given launcher, so the
 * result goes to the callback that launcher was registered with.
 */
package ru.welreza.android.rptransfer.ui.compose

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.analytics.Scenario

internal class EsiaAuthInfoLaunchGosuslugi(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    fun launchGosuslugiAuth() {
        Analytics.track(AnalyticsEvent.ViewScreenGosuslugi(Scenario.COMPANY))
        launcher.launch(TransfersContract.externalAuth.createAuthIntent())
    }

    override fun invoke() = launchGosuslugiAuth()
}
