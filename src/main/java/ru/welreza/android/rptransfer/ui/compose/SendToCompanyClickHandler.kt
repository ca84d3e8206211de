/*
 * Handles the business button by logging a to-company send transfer click, opening the C2B
 * recipient search route and marking the shared payment flow view model as C2B.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.analytics.Type
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class SendToCompanyClickHandler(
    private val controller: NavHostController,
    private val paymentFlowVM: PaymentFlowVM,
) : () -> Unit {
    override fun invoke() {
        Analytics.track(AnalyticsEvent.ClickSendTransfer(type = Type.TO_COMPANY))
        controller.navigate(Routes.C2B.RecipientSearch.route)
        // This overwrites any earlier flow type, such as C2C from a previous Russia tap, so
        // screens reached from here see C2B.
        paymentFlowVM.flowType = FlowType.C2B
    }
}
