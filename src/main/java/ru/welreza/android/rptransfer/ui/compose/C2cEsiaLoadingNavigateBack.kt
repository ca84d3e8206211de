package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

/**
 * Close callback for the ESIA loading screen; pops the controller's back stack.
 */
internal class C2cEsiaLoadingNavigateBack(
    private val controller: NavHostController
) : Function0<Unit> {
    override operator fun invoke() {
        navigateBack()
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
