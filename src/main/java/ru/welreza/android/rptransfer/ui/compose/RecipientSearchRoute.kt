/*
 * Destination content for recipient search: it draws the search screen and wires its back and
 * continue callbacks to actions that share this route's navigation controller and flow view model.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.recipientsearch.RecipientSearchScreen

internal class RecipientSearchRoute(
    private val navController: NavHostController,
    private val flowVm: PaymentFlowVM
) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        showRecipientSearch(entry)
    }

    @Composable
    fun showRecipientSearch(entry: NavBackStackEntry) {
        // New action objects are made on each recomposition; they hold nothing beyond the
        // controller and the view model.
        RecipientSearchScreen(
            onBtnBackClicked = RecipientSearchBackAction(navController),
            onBtnContinueClicked = RecipientSelectedAction(flowVm, navController)
        )
    }
}
