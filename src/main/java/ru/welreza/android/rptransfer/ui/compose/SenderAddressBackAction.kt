package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

/**
 * Back handler for the sender address screen; pops the controller's back stack.
 */
internal class SenderAddressBackAction(private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() = navigateBack()

    private fun navigateBack() {
        navController.popBackStack()
    }
}
