/*
 * Composable destination for the C2B sender contacts step. It prefills email and phone, and routes
 * continue through SenderInfoSave using the same view model.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.sender_info.SenderInfoScreen

internal class SenderInfoRoute(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        SenderInfoScreen(
            onBtnBackClicked = SenderInfoNavigateBack(controller),
            onBtnContinueClicked = SenderInfoSave(vm, controller),
            email = vm.senderEmail ?: entry.arguments?.getString("ARG_EMAIL").orEmpty(),
            phone = vm.senderPhone ?: entry.arguments?.getString("ARG_PHONE").orEmpty(),
            flowType = FlowType.C2B,
        )
    }
}
