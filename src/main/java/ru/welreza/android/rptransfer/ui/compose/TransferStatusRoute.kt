/*
 * Destination content for transfer status: it reads the transfer and approve ids from the entry's
 * arguments and shows the status in C2C mode, with a return action that pops to main.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.transferstatus.TransferStatusScreen
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

internal class TransferStatusRoute(
    private val flowVm: PaymentFlowVM,
    private val navController: NavHostController
) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        showTransferStatus(entry)
    }

    @Composable
    fun showTransferStatus(entry: NavBackStackEntry) {
        // If there is no transfer id, because the arguments or the key are absent, the route
        // returns early and draws nothing.
        val transferId = entry.arguments?.getString("ARG_TRANSFER_ID") ?: return
        // The approve id is optional and is passed on as the screen's password, which may be null.
        val approveId = entry.arguments?.getString("ARG_APPROVE_ID")
        // canGoHome is true only when the flow's recipient phone is non-null and non-empty, so an
        // empty string gives false.
        TransferStatusScreen(
            transferId = transferId,
            password = approveId,
            flowType = FlowType.C2C,
            onReturnToTheMainClicked = NavigateToMainAction(navController),
            canGoHome = flowVm.recipPhone.isNullOrEmpty().not()
        )
    }
}
