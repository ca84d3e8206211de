/*
 * Continue handler for the sender contacts step: it saves email and phone on the view model, then
 * picks the next destination.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.navigation.NavHostController
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.ui.utils.Routes

internal class SenderInfoSave(
    private val vm: PaymentFlowVM,
    private val controller: NavHostController,
) : (String, String) -> Unit {
    fun saveContactsAndContinue(email: String, phone: String) {
        vm.senderEmail = email
        vm.senderPhone = phone
        // Verified senders skip the address step and go straight to TransferBlank; all others go
        // to SenderAddress first.
        if (vm.isSenderVerified) {
            controller.navigate(Routes.C2B.TransferBlank.route)
        } else {
            controller.navigate(Routes.C2B.SenderAddress.route)
        }
    }

    override fun invoke(email: String, phone: String) = saveContactsAndContinue(email, phone)
}
