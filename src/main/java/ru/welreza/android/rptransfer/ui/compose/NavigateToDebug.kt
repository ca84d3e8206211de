/*
 * Click callback that pushes the debug navigation screen route onto the given controller's back
 * stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.ui.utils.Routes

internal class NavigateToDebug(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        controller.navigate(Routes.DebugNavScreen.route)
    }
}
