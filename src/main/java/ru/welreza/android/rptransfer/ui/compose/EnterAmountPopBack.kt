/*
 * Back handler for the amount step; each call pops one entry off the navigation back stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

internal class EnterAmountPopBack(
    private val controller: NavHostController,
) : () -> Unit {
    fun popBackStack() {
        controller.popBackStack()
    }

    override fun invoke() = popBackStack()
}
