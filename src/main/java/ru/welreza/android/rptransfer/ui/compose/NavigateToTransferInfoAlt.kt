/*
 * Navigation options callback with the same effect as NavigateToTransferInfo: it pops back to the
 * C2C transfer info route, not inclusive.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavOptionsBuilder

import ru.welreza.android.rptransfer.ui.utils.Routes

internal object NavigateToTransferInfoAlt : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(Routes.C2C.TransferInfo.route)
    }
}
