/*
 * Handles the continue action of the amount step by storing the entered sum on the shared payment
 * flow view model, then opening the C2C ESIA auth info route.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class AmountEnteredHandler(
    private val paymentFlowVM: PaymentFlowVM,
    private val controller: NavHostController,
) : (String, String) -> Unit {
    override fun invoke(sum: String, currency: String) {
        // The sum is written before navigating, so it is already on the view model when the next
        // route is pushed.
        paymentFlowVM.sum = sum
        controller.navigate(Routes.C2C.EsiaAuthInfo.route)
    }
}
