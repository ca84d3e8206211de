/*
 * Click callback that pops the top destination off the given navigation back stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

internal class EsiaNavigateBack(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
