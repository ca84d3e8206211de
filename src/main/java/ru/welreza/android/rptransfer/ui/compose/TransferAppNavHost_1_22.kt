package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.recipient_info.RecipientInfoScreen
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

/**
 * Unlike its sibling destinations, this constructor takes the controller first.
 */
internal class TransferAppNavHost_1_22(
    private val controller: NavHostController,
    private val vm : PaymentFlowVM
) {
    @Composable
    operator fun invoke(
        backstackEntry: NavBackStackEntry
    ) {
        renderRecipientInfo(
            backstackEntry = backstackEntry
        )
    }

    @Composable
    private fun renderRecipientInfo(
        backstackEntry: NavBackStackEntry
    ) {
        // The first positional argument is null, fromSavedRecipient keeps its default, and
        // only onNameFieldsChanged is wired.
        RecipientInfoScreen(
            null,
            onBtnBackClicked = TransferAppNavHost_1_22_1(controller),
            onNameFieldsChanged = TransferAppNavHost_1_22_2(vm, controller),
            flowType = FlowType.C2C,
        )
    }
}
