/*
 * Renders the second recipient step of the C2C flow, which is the shared recipient info screen in
 * saved-recipient mode. The keyword, recipient phone, message and priority entered there go to
 * C2cRecipientKeywordChangedHandler. That handler stores them on the shared PaymentFlowVM and
 * opens the transfer blank, and back pops the stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.recipient_info.RecipientInfoScreen
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

/**
 * The constructor order is controller, then vm, the reverse of the ESIA, sender and transfer blank
 * routes, so positional calls must follow it.
 */
internal class C2cRecipientInfoAdditionalRoute(
    private val controller: NavHostController,
    private val vm: PaymentFlowVM
) {
    @Composable
    operator fun invoke(
        backstackEntry: NavBackStackEntry
    ) {
        renderRecipientInfoAdditional(
            backstackEntry = backstackEntry
        )
    }

    @Composable
    private fun renderRecipientInfoAdditional(
        backstackEntry: NavBackStackEntry
    ) {
        // This is the same screen as recipient info, but with fromSavedRecipient set and
        // only onKeywordFieldsChanged wired.
        RecipientInfoScreen(
            null,
            fromSavedRecipient = true,
            onBtnBackClicked = C2cRecipientInfoAdditionalNavigateBack(controller),
            onKeywordFieldsChanged = C2cRecipientKeywordChangedHandler(vm, controller),
            flowType = FlowType.C2C,
        )
    }
}
