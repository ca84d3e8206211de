/*
 * Renders the C2C transfer blank screen from masked transfer data built on the shared
 * PaymentFlowVM. Back pops the stack, and pay opens the payment route through
 * C2cTransferBlankOpenPayment.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.transfer_blank.TransferBlankScreen

internal class C2cTransferBlankRoute(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        backstackEntry: NavBackStackEntry
    ) {
        renderTransferBlank(
            backstackEntry = backstackEntry
        )
    }

    @Composable
    private fun renderTransferBlank(
        backstackEntry: NavBackStackEntry
    ) {
        // When buildC2CMaskedTransferData returns null, nothing is emitted for this destination.
        // c2bBody is always null here, and flowType is C2C.
        vm.buildC2CMaskedTransferData()?.let {
            TransferBlankScreen(
                onBtnBackClicked = C2cTransferBlankNavigateBack(controller),
                onBtnPayClicked = C2cTransferBlankOpenPayment(controller),
                c2bBody = null,
                c2cBody = it,
                flowType = FlowType.C2C
            )
        }
    }
}
