/*
 * Composable destination for the C2B transfer blank step. It builds masked transfer data from the
 * view model and shows TransferBlankScreen with it, popping back on back and opening payment on
 * pay; the C2C body is always null here.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.data.repositories.GetC2BMaskedTransferDataBody
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.transfer_blank.TransferBlankScreen

internal class TransferBlankRoute(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // When vm cannot build the data it returns null, and nothing is rendered for this
        // destination.
        val body: GetC2BMaskedTransferDataBody = vm.buildC2BMaskedTransferData() ?: return
        TransferBlankScreen(
            onBtnBackClicked = TransferBlankNavigateBack(controller),
            onBtnPayClicked = TransferBlankOpenPayment(controller),
            c2bBody = body,
            c2cBody = null,
            flowType = FlowType.C2B,
        )
    }
}
