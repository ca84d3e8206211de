/*
 * Back handler for the sender address step; each call pops one entry off the navigation back
 * stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

internal class SenderAddressNavigateBack(
    private val controller: NavHostController,
) : () -> Unit {
    fun navigateBack() {
        controller.popBackStack()
    }

    override fun invoke() = navigateBack()
}
