package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.senderaddress.SenderAddressScreen

/**
 * The entry argument is not read here.
 */
internal class SenderAddressRoute(
    private val navController: NavHostController,
    private val flowVm: PaymentFlowVM
) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: NavBackStackEntry) {
        showSenderAddress(p1)
    }

    @Composable
    fun showSenderAddress(entry: NavBackStackEntry) {
        // Back goes through SenderAddressBackAction, while picking an address stores it in flowVm
        // and moves on to recipient info.
        SenderAddressScreen(
            backAction = SenderAddressBackAction(navController),
            addressSelectedAction = AddressSelectedAction(flowVm, navController)
        )
    }
}
