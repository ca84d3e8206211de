/*
 * Handles the international button by logging a send transfer click of international type and
 * opening the Unistream web view route. Unlike the C2C and company handlers, it leaves the payment
 * flow type unchanged.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.analytics.Type
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class SendInternationalClickHandler(
    private val controller: NavHostController,
) : () -> Unit {
    override fun invoke() {
        Analytics.track(AnalyticsEvent.ClickSendTransfer(type = Type.INTERNATIONAL))
        controller.navigate(Routes.UnistreamWebView.route)
    }
}
