/*
 * Composable destination for the C2B payment step. It asks the view model for a C2B transfer body
 * and, when one exists, shows PaymentScreen with it, a back-stack pop for back, and a jump to
 * transfer status on success.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.data.repositories.CreateTransferC2BBody
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.payment.PaymentScreen

internal class PaymentRoute(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // A null body makes the composable return early, so the destination renders nothing until
        // vm can build the body.
        val body: CreateTransferC2BBody = vm.buildC2BTransferBody() ?: return
        PaymentScreen(
            onBtnBackClicked = PaymentNavigateBack(controller),
            onSuccessAction = PaymentOpenTransferStatus(controller),
            createTransferC2BBody = body,
            createTransferC2CBody = null,
            flowType = FlowType.C2B,
        )
    }
}
