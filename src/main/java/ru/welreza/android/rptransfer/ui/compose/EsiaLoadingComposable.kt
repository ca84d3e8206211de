/*
 * Renders the ESIA loading step of the C2B payment flow. It feeds the screen the esiaIdToken and
 * pochtaIdAuthToken held in the shared PaymentFlowVM, and it wires the screen's outcomes to
 * navigation on the shared NavHostController.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.esia_loading.EsiaLoadingScreen

internal class EsiaLoadingComposable(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController,
) {
    @Composable
    internal fun renderEsiaLoading(
        entry: NavBackStackEntry,
    ) {
        // A new SenderInfoNavigation is built on every recomposition and passed as onNoAddress.
        // SenderInfoAsSenderNavigation, passed as onAddressSet, is built from the same vm and
        // controller.
        val senderInfoNavigator = SenderInfoNavigation(vm, controller)
        // Back pops one destination off the controller's stack.
        EsiaLoadingScreen(
            onAddressSet = SenderInfoAsSenderNavigation(vm, controller),
            onNoAddress = senderInfoNavigator,
            onBtnBackClicked = {
                controller.popBackStack()
            },
            esiaIdToken = vm.esiaIdToken,
            pochtaIdAuthToken = vm.pochtaIdAuthToken,
            flowType = FlowType.C2B
        )
    }
}
