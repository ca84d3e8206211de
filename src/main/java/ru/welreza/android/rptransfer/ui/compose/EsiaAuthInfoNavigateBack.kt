/*
 * Cancel handler for the ESIA info step; each call pops one entry off the back stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

internal class EsiaAuthInfoNavigateBack(
    private val controller: NavHostController,
) : () -> Unit {
    fun navigateBack() {
        controller.popBackStack()
    }

    override fun invoke() = navigateBack()
}
