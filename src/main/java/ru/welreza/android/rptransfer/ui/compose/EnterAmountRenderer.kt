/*
 * Draws the amount entry screen for a C2C navigation destination, with the payment purpose field
 * hidden.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.enter_amount.EnterAmountScreen

internal class EnterAmountRenderer(
    private val controller: NavHostController,
    private val paymentFlowVM: PaymentFlowVM,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // New handler objects are built on each recomposition. Back pops the stack, and continue
        // passes the sum to AmountEnteredHandler, which writes it to the view model and moves on.
        // The back stack entry is not read.
        EnterAmountScreen(
            showPaymentPurpose = false,
            onBtnBackClicked = NavigateBack(controller),
            onBtnContinueClicked = AmountEnteredHandler(paymentFlowVM, controller),
            flowType = FlowType.C2C,
        )
    }
}
