package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

/**
 * Back callback for the sender info screen; delegates to controller f0.
 */
internal class C2cSenderInfoNavigateBack(
    private val controller: NavHostController
) : Function0<Unit> {
    override operator fun invoke() {
        navigateBack()
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
