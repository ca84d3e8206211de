/*
 * Destination content that shows the Unistream screen and wires its back button to an action that
 * pops the navigation controller's back stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2c.unistream.UnistreamScreen

internal class UnistreamRoute(
    private val navController: NavHostController
) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        showUnistream(entry)
    }

    @Composable
    fun showUnistream(entry: NavBackStackEntry) {
        UnistreamScreen(
            onBtnBackClicked = UnistreamBackAction(navController)
        )
    }
}
