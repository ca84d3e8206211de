package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.senderaddress.SenderAddressScreen

/**
 * Destination for the sender address step. SenderInfoSave opens it when vm.isSenderVerified is
 * false. invoke serves the C2B flow; showSenderAddress serves the C2C flow.
 */
internal class SenderAddressRoute(
    private val controller: NavHostController,
    private val vm: PaymentFlowVM,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        SenderAddressScreen(
            onBtnBackClicked = SenderAddressNavigateBack(controller),
            onBtnContinueClicked = SenderAddressSave(vm, controller),
        )
    }

    /**
     * The entry argument is not read here.
     */
    @Composable
    fun showSenderAddress(entry: NavBackStackEntry) {
        // Back goes through SenderAddressBackAction, while picking an address stores it in vm
        // and moves on to recipient info.
        SenderAddressScreen(
            onBtnBackClicked = SenderAddressBackAction(controller),
            onBtnContinueClicked = AddressSelectedAction(vm, controller)
        )
    }
}
