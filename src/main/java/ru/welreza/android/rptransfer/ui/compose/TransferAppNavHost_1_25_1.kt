package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

/**
 * Back callback that delegates to the controller's f0 call.
 */
internal class TransferAppNavHost_1_25_1(
    private val controller: NavHostController
) : Function0<Unit> {
    override operator fun invoke() {
        navigateBack()
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
