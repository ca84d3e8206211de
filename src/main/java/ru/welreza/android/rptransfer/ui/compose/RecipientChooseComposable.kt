/*
 * Shows the recipient-choice step of the C2B flow. It reads the INN and BIK from the back stack
 * entry's arguments and passes them to RecipientChooseScreen. On continue, it stores the chosen
 * recipient in the shared PaymentFlowVM, then navigates to the RecipientInfo route.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.recipientchoose.RecipientChooseScreen
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class RecipientChooseComposable(
    private val controller: NavHostController,
    private val vm: PaymentFlowVM
) {
    @Composable
    internal fun renderRecipientChoose(
        entry: NavBackStackEntry
    ) {
        // If the entry has no arguments bundle, or either key is absent, the composable returns
        // early and draws nothing.
        val inn = entry.arguments?.getString("arg_inn") ?: return
        val bik = entry.arguments?.getString("arg_bik") ?: return
        // The recipient is written to vm before navigate is called, because
        // RecipientInfoComposable reads vm.recipient and draws nothing while it is null.
        RecipientChooseScreen(
            onContinueAction = { recipient ->
                vm.recipient = recipient
                controller.navigate(Routes.C2B.RecipientInfo.route)
            },
            onBtnBackClicked = {
                controller.popBackStack()
            },
            inn = inn,
            bik = bik
        )
    }
}
