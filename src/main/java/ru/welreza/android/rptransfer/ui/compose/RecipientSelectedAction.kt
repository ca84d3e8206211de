/*
 * Handles a chosen recipient: it saves the first argument into the flow's account number, then
 * navigates to the recipient choose path built from both values.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class RecipientSelectedAction(
    private val flowVm: PaymentFlowVM,
    private val navController: NavHostController
) : (String, String) -> Unit {

    override fun invoke(inn: String, bik: String) =
        onRecipientSelected(inn, bik)

    private fun onRecipientSelected(inn: String, bik: String) {
        flowVm.accountNumber = inn
        // Both values go into the path, but only the first is kept in the flow.
        navController.navigate(Routes.C2B.RecipientChoose.buildPath(inn, bik))
    }
}
