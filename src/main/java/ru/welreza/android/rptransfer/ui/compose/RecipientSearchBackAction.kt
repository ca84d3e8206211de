package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

/**
 * Back handler for the recipient search screen; pops the controller's back stack.
 */
internal class RecipientSearchBackAction(private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() = navigateBack()

    private fun navigateBack() {
        navController.popBackStack()
    }
}
