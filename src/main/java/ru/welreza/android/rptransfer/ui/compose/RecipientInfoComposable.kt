/*
 * Shows the recipient-info step of the C2B flow for the recipient kept in the shared
 * PaymentFlowVM. On result, it stores the sender name in that same VM and then navigates to the
 * TransferInfo route.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.recipient_info.RecipientInfoScreen
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class RecipientInfoComposable(private val vm: PaymentFlowVM, private val controller: NavHostController) {

    @Composable
    internal fun renderRecipientInfo(entry: NavBackStackEntry) {

        // RecipientChooseComposable sets vm.recipient before it navigates. While it is null, this
        // composable returns early and emits nothing.
        val recipient = vm.recipient ?: return
        // onResult takes the second component of the screen's result as the sender name. It saves
        // that name to vm before navigating, and back pops one entry.
        RecipientInfoScreen(
            recipient = recipient,
            onBtnBackClicked = {
                controller.popBackStack()
            },
            onResult = {
                vm.senderName = it.second
                controller.navigate(Routes.C2B.TransferInfo.route)
            },
            flowType = FlowType.C2B
        )
    }
}
