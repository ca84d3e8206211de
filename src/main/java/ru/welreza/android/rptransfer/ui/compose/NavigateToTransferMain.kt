/*
 * Click callback that pops destinations until the transfer main route is on top. Because inclusive
 * is false, that route stays on the stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.ui.utils.Routes

internal class NavigateToTransferMain(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack(Routes.TransferMain.route, inclusive = false)
    }
}
