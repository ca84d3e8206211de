package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

/**
 * Back callback that delegates to the controller's f0 call.
 */
internal class C2cPaymentNavigateBack(
    private val controller: NavHostController
) : Function0<Unit> {
    override operator fun invoke() {
        navigateBack()
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
