package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

/**
 * Back handler for the Unistream screen; pops the controller's back stack.
 */
internal class UnistreamBackAction(private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() = navigateBack()

    private fun navigateBack() {
        navController.popBackStack()
    }
}
