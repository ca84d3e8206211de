/*
 * Destination content for the payment step of the C2C flow: it builds the transfer body from the
 * shared flow view model and hands it to the payment screen in C2C mode.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.payment.PaymentScreen

internal class TransferAppPaymentRoute(
    private val flowVm: PaymentFlowVM,
    private val navController: NavHostController
) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(entry: NavBackStackEntry) {
        showPayment(entry)
    }

    @Composable
    fun showPayment(entry: NavBackStackEntry) {
        // When the builder returns null, this destination draws nothing.
        flowVm.buildC2CTransferBody()?.let {
            // Only the C2C body is passed; the C2B body slot stays null, which matches the C2C
            // flow type.
            PaymentScreen(
                onSuccessAction = C2cPaymentOpenTransferStatus(navController),
                createTransferC2BBody = null,
                createTransferC2CBody = it,
                flowType = FlowType.C2C,
                onBtnBackClicked = C2cPaymentNavigateBack(navController)
            )
        }
    }

}
