/*
 * Draws the transfer status screen for the C2B flow, using the transfer id read from the back
 * stack entry arguments.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.features.c2b.transferstatus.TransferStatusScreen
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

internal class TransferStatusRenderer(private val controller: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // If the arguments bundle or the ARG_TRANSFER_ID string is missing, let is skipped and
        // nothing is drawn for this destination. Return to main pops back to transfer main.
        entry.arguments?.getString("ARG_TRANSFER_ID")
            ?.let { transferId ->
                TransferStatusScreen(
                    onReturnToTheMainClicked = NavigateToTransferMain(controller),
                    transferId = transferId,
                    flowType = FlowType.C2B,
                )
            }
    }
}
