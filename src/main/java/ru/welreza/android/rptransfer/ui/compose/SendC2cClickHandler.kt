/*
 * Handles the Russia transfer button by logging a usual send transfer click, opening the C2C
 * transfer info route and marking the shared payment flow as C2C.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.analytics.Type
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class SendC2cClickHandler(
    private val controller: NavHostController,
    private val paymentFlowVM: PaymentFlowVM,
) : () -> Unit {
    override fun invoke() {
        Analytics.track(AnalyticsEvent.ClickSendTransfer(type = Type.USUAL))
        controller.navigate(Routes.C2C.TransferInfo.route)
        // SendToCompanyClickHandler sets C2B on the same view model, so the last of these two
        // buttons pressed decides the flow type.
        paymentFlowVM.flowType = FlowType.C2C
    }
}
