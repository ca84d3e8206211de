package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.ui.utils.Routes

/**
 * If TransferMain is not on the back stack, popBackStack returns false and nothing changes.
 */
internal class NavigateToMainAction(private val navController: NavHostController) :
    () -> Unit {
    override fun invoke() = navigateToMain()

    // Pops back to the main screen, keeping it on the back stack
    private fun navigateToMain() {
        navController.popBackStack(Routes.TransferMain.route, false)
    }
}
