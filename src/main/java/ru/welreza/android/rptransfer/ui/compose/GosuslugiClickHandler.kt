package ru.welreza.android.rptransfer.ui.compose

import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher

import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.analytics.Scenario

internal class GosuslugiClickHandler(
    private val launcher: ManagedActivityResultLauncher<EsiaAuthProtocol, Intent?>,
) : () -> Unit {
    /**
     * Tracks the Gosuslugi view before launching, so the event is logged even if the launch
     * throws.
     */
    override fun invoke() {
        Analytics.track(
            AnalyticsEvent.ViewScreenGosuslugi(
                scenario = Scenario.BASE,
            ),
        )
        // The launcher's result arrives as a nullable Intent.
        launcher.launch(TransfersContract.externalAuth.analyticsProtocol)
    }
}
