/*
 * Navigation options for the verified-sender path that pop everything above the transfer info
 * destination, which stays on the stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavOptionsBuilder
import ru.welreza.android.rptransfer.ui.utils.Routes

internal object ConfigureNavOptionsAsSender : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(Routes.C2B.TransferInfo.route)
    }
}
