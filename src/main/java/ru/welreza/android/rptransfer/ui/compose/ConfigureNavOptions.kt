/*
 * Navigation options that pop the back stack down to the transfer info destination and keep that
 * destination.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavOptionsBuilder
import ru.welreza.android.rptransfer.ui.utils.Routes

internal object ConfigureNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(Routes.C2B.TransferInfo.route)
    }
}
