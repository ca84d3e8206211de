package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

/**
 * Back callback for the additional recipient screen; pops the controller's back stack.
 */
internal class C2cRecipientInfoAdditionalNavigateBack(
    private val controller: NavHostController
) : Function0<Unit> {
    override operator fun invoke() {
        navigateBack()
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
