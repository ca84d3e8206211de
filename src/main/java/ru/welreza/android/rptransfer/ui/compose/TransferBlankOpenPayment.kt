/*
 * Pay handler for the transfer blank step; each call navigates to the C2B payment destination.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class TransferBlankOpenPayment(
    private val controller: NavHostController,
) : () -> Unit {
    fun openPaymentScreen() {
        controller.navigate(Routes.C2B.Payment.route)
    }

    override fun invoke() = openPaymentScreen()
}
