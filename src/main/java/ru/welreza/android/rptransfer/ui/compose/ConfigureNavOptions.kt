package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavOptionsBuilder
import ru.welreza.android.rptransfer.ui.utils.Routes

/**
 * popUpTo is not inclusive here, so TransferInfo itself stays on the stack.
 */
internal object ConfigureNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(Routes.C2B.TransferInfo.route)
    }
}
