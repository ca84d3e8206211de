/*
 * Composable destination for the C2B amount step. It wires EnterAmountScreen's back button to a
 * back-stack pop, and its continue button to EnterAmountConfirm, which shares the view model and
 * controller passed in here.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.enter_amount.EnterAmountScreen

internal class EnterAmountRoute(
    private val controller: NavHostController,
    private val vm: PaymentFlowVM,
) : @Composable (NavBackStackEntry) -> Unit {
    /**
     * New handler objects are built on each composition.
     */
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        EnterAmountScreen(
            true,
            onBtnBackClicked = EnterAmountPopBack(controller),
            onBtnContinueClicked = EnterAmountConfirm(vm, controller),
            flowType = FlowType.C2B,
        )
    }
}
