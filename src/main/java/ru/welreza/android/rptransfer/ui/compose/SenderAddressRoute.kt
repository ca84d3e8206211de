package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.senderaddress.SenderAddressScreen

/**
 * Destination for the sender address step. SenderInfoSave opens it when vm.isSenderVerified is
 * false.
 */
internal class SenderAddressRoute(
    private val controller: NavHostController,
    private val vm: PaymentFlowVM,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        SenderAddressScreen(
            navigateBack = SenderAddressNavigateBack(controller),
            save = SenderAddressSave(vm, controller),
        )
    }
}
