/*
 * Pay callback for the C2C transfer blank screen that pushes the payment route, leaving the blank
 * beneath it on the back stack.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class C2cTransferBlankOpenPayment(
    private val controller: NavHostController
) : Function0<Unit> {
    override operator fun invoke() {
        navigateToPayment()
    }

    private fun navigateToPayment() {
        controller.navigate(Routes.C2C.Payment.route)
    }
}
