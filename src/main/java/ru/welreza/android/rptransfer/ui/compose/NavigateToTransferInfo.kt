/*
 * Navigation options callback that pops the back stack up to the C2C transfer info route and keeps
 * that route itself.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavOptionsBuilder

import ru.welreza.android.rptransfer.ui.utils.Routes

internal object NavigateToTransferInfo : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(Routes.C2C.TransferInfo.route)
    }
}
