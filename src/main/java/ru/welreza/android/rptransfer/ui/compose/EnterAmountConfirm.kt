/*
 * Continue handler for the amount step: it stores the entered sum and purpose on the shared flow
 * view model, then opens the EsiaAuthInfo destination.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class EnterAmountConfirm(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController,
) : (String, String) -> Unit {
    fun confirmAmountAndPurpose(sum: String, purpose: String) {
        vm.sum = sum
        vm.comment = purpose
        // The fields are set before navigating, so vm already holds them when the next destination
        // composes.
        controller.navigate(Routes.C2B.EsiaAuthInfo.route)
    }

    override fun invoke(sum: String, purpose: String) = confirmAmountAndPurpose(sum, purpose)
}
