/*
 * Draws the transfer main screen with its view model and wires each button to a handler class.
 * Russia and business set the flow type on the shared payment view model and navigate,
 * international opens a web view, and debug opens the debug screen. Handlers are rebuilt on each
 * recomposition from the same controller and view model.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.transfermain.TransferMainScreen
import ru.welreza.android.rptransfer.features.transfermain.TransferMainVM

internal class TransferMainRenderer(
    private val viewModel: TransferMainVM,
    private val onBack: (() -> Unit)?,
    private val controller: NavHostController,
    private val paymentFlowVM: PaymentFlowVM,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        TransferMainScreen(
            vm = viewModel,
            onBackClicked = onBack,
            onBtnRussiaClicked = SendC2cClickHandler(controller, paymentFlowVM),
            onBtnInternationalClicked = SendInternationalClickHandler(controller),
            onBtnBusinessClicked = SendToCompanyClickHandler(controller, paymentFlowVM),
            onDebugScreenClicked = NavigateToDebug(controller),
        )
    }
}
