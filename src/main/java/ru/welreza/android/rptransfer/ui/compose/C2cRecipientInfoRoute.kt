/*
 * Renders the first recipient step of the C2C flow with the shared recipient info screen in its
 * default mode. The last name, first name, surname and has-surname flag go to
 * C2cRecipientNameChangedHandler. That handler writes them to the shared PaymentFlowVM and moves
 * on to the additional recipient screen, and back pops the stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.recipient_info.RecipientInfoScreen
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

/**
 * Like the additional recipient route, this takes controller before vm.
 */
internal class C2cRecipientInfoRoute(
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
            onBtnBackClicked = C2cRecipientInfoNavigateBack(controller),
            onNameFieldsChanged = C2cRecipientNameChangedHandler(vm, controller),
            flowType = FlowType.C2C,
        )
    }
}
