/*
 * Renders the C2C sender contacts screen with email and phone prefilled. It sends the continue
 * action to C2cSenderInfoSubmittedHandler, which picks the next screen by whether the sender is
 * verified.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.sender_info.SenderInfoScreen

internal class C2cSenderInfoRoute(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        backstackEntry: NavBackStackEntry
    ) {
        renderSenderInfo(
            backstackEntry = backstackEntry
        )
    }

    @Composable
    private fun renderSenderInfo(
        backstackEntry: NavBackStackEntry
    ) {
        // View-model values win over route arguments: ARG_EMAIL and ARG_PHONE are read only when
        // the matching vm field is null, and when both are absent the field gets an empty string.
        // For example, a null senderPhone with no ARG_PHONE argument gives "".
        SenderInfoScreen(
            email = vm.senderEmail ?: backstackEntry.arguments?.getString("ARG_EMAIL").orEmpty(),
            phone = vm.senderPhone ?: backstackEntry.arguments?.getString("ARG_PHONE").orEmpty(),
            onBtnBackClicked = C2cSenderInfoNavigateBack(controller),
            onBtnContinueClicked = C2cSenderInfoSubmittedHandler(vm, controller),
            flowType = FlowType.C2C
        )
    }
}
