/*
 * Renders the ESIA loading screen for the C2C flow and passes it the ESIA and Pochta ID tokens
 * held on the shared PaymentFlowVM. Its three outcomes become navigation: no address goes to
 * SenderInfoSubmittedHandler, a set address goes to C2cSenderAddressSetHandler, and back pops the
 * stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.esia_loading.EsiaLoadingScreen

internal class C2cEsiaLoadingRoute(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        backstackEntry: NavBackStackEntry
    ) {
        renderEsiaLoading(
            backstackEntry = backstackEntry
        )
    }

    @Composable
    private fun renderEsiaLoading(
        backstackEntry: NavBackStackEntry
    ) {
        // Each handler built here holds the same vm and controller as this route, so every write
        // lands on one view model.
        EsiaLoadingScreen(
            onNoAddress = SenderInfoSubmittedHandler(vm, controller),
            onAddressSet = C2cSenderAddressSetHandler(vm, controller),
            onBtnBackClicked = C2cEsiaLoadingNavigateBack(controller),
            esiaIdToken = vm.esiaIdToken,
            pochtaIdAuthToken = vm.pochtaIdAuthToken,
            flowType = FlowType.C2C
        )
    }
}
