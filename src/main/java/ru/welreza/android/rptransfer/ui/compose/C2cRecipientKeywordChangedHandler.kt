/*
 * Handles the keyword step of the C2C recipient form. It copies the four entered values onto the
 * shared PaymentFlowVM, then opens the transfer blank route, whose screen is built from that view
 * model.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class C2cRecipientKeywordChangedHandler(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController
) : Function4<String, String, String, Boolean, Unit> {
    override operator fun invoke(
        keyword: String,
        recipPhone: String,
        message: String,
        priority: Boolean
    ) {
        onTransferDetailsSubmitted(
            keyword = keyword,
            recipPhone = recipPhone,
            message = message,
            priority = priority
        )
    }

    private fun onTransferDetailsSubmitted(
        keyword: String,
        recipPhone: String,
        message: String,
        priority: Boolean
    ) {
        // The keyword parameter is stored as confirmationCode.
        vm.confirmationCode = keyword
        vm.recipPhone = recipPhone
        vm.recipMessage = message
        vm.isPriority = priority

        // The fields are written before navigating, so the next screen sees them.
        controller.navigate(Routes.C2C.TransferBlank.route)
    }
}
